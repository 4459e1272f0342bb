/*
 * Binds the savings screen to a PlusViewModel whose five observable fields (details, loading
 * state, pending transactions, monthly usage statistics and message) feed the views. Setting the
 * view model sets bit 0x20, each observed field has its own bit from 0x1 to 0x10 set through
 * onFieldChange, and 0x40 marks the first bind. executeBindings reads only the fields whose own
 * bit, or the view-model or first-bind bit, is set, and re-registers observers on them. It then
 * derives extra bits from the loading state and the pending list to decide visibility, so that
 * after each visibility update exactly one of the results container and the content views is
 * shown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtKt;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusPieChartComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusSavingsComponent;
import com.cyrizo.a101.app.ui.profile.plus.model.UsageStatistics;
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel;
import profile.savings.SavingsAdapter;
import adapters.TextBindingAdapter;

import java.util.ArrayList;

public class PlusBindingImpl extends PlusSavingsBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the campaigns text view is found by id; every other view is tagged in the layout
        // and reached through its slot.
        sViewsWithIds.put(com.a101.plus.R.id.tv_go_campaigns, 10);
    }
    public final LinearLayout resultsContainer;

    public PlusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PlusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching slots 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[8]
            , (A101ProfilePlusSavingsComponent) bindings[9]
            , (View) bindings[6]
            , (A101ProfilePlusPieChartComponent) bindings[4]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.layout.setTag(null);
        this.savingsComponent.setTag(null);
        this.divider.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.resultsContainer = (LinearLayout) bindings[1];
        this.resultsContainer.setTag(null);
        this.pieChartComponent.setTag(null);
        this.recyclerView.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        root.setTag(com.a101.plus.R.id.dataBinding, this);
        synchronized(this) {
                // First-bind bit only, so the first executeBindings reads every field and sets
                // every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PlusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a field was registered under in executeBindings: 0 details, 1
        // isLoading, 2 pendingTransactions, 3 monthlyUsageStatistics, 4 message. Returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetails((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelPendingTransactions((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelMonthlyUsageStatistics((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelMessage((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetails(ObservableField ViewModelDetails, int fieldId) {
        // Only a report with field id 0 marks the details bit; any other id returns false and
        // schedules nothing. The four handlers below follow the same rule with bits 0x2, 0x4, 0x8
        // and 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableField ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingTransactions(ObservableField ViewModelPendingTransactions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthlyUsageStatistics(ObservableField ViewModelMonthlyUsageStatistics, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlusViewModel viewModel = mViewModel;
        String viewModelMessage = null;
        ObservableField pendingTransactionsField = null;
        ArrayList viewModelDetails;
        boolean isLoading;
        String secondTextValue;
        boolean notLoading;
        ArrayList viewModelPendingTransactions;
        UsageStatistics viewModelMonthlyUsageStatistics;

        // 0x7f covers all field bits plus the view-model and first-bind bits. Each block below
        // tests its own field bit together with 0x60, so a new view model or the first bind
        // rereads everything.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField detailsField;
                if (viewModel != null) {
                    detailsField = viewModel.details;
                } else {
                    detailsField = null;
                }
                // Registering replaces the observer in slot 0, so after a new view model is set,
                // its details field is observed instead of the old one; a null field leaves the
                // slot unobserved.
                updateRegistration(0, detailsField);
                if (detailsField != null) {
                    viewModelDetails = (ArrayList) detailsField.get();
                } else {
                    viewModelDetails = null;
                }
            } else {
                viewModelDetails = null;
            }
            if ((dirtyFlags & 0x66L) != 0) {
                ObservableField isLoadingField;
                if (viewModel != null) {
                    isLoadingField = viewModel.isLoading;
                } else {
                    isLoadingField = null;
                }
                updateRegistration(1, isLoadingField);
                isLoading = safeUnbox(isLoadingField != null ? (Boolean) isLoadingField.get() : null);
                // When not loading, 0x2000 is added here, and that bit later makes the
                // pending-transactions block run.
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= isLoading ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x66L) != 0) {
                    dirtyFlags |= isLoading ? 0x4000L : 0x2000L;
                }
                // A true loading state picks plus_no_savings and a false one picks
                // plus_this_year_no_shopping; the text is built only when the loading, view-model
                // or first-bind bit is set.
                secondTextValue = (dirtyFlags & 0x62L) != 0
                        ? secondText.getResources().getString(isLoading
                        ? com.a101.plus.R.string.plus_no_savings
                        : com.a101.plus.R.string.plus_this_year_no_shopping) : null;
                notLoading = !isLoading;
                // 0x1000 means not loading and 0x800 means loading; only 0x1000 lets
                // showPendingTransactions become true later.
                if ((dirtyFlags & 0x66L) != 0) {
                    if (notLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            } else {
                secondTextValue = null;
                notLoading = false;
                isLoading = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    pendingTransactionsField = viewModel.pendingTransactions;
                } else {
                    pendingTransactionsField = null;
                }
                updateRegistration(2, pendingTransactionsField);
                if (pendingTransactionsField != null) {
                    viewModelPendingTransactions = (ArrayList) pendingTransactionsField.get();
                } else {
                    viewModelPendingTransactions = null;
                }
            } else {
                pendingTransactionsField = null;
                viewModelPendingTransactions = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField monthlyUsageStatisticsField;
                if (viewModel != null) {
                    monthlyUsageStatisticsField = viewModel.monthlyUsageStatistics;
                } else {
                    monthlyUsageStatisticsField = null;
                }
                updateRegistration(3, monthlyUsageStatisticsField);
                if (monthlyUsageStatisticsField != null) {
                    viewModelMonthlyUsageStatistics = (UsageStatistics) monthlyUsageStatisticsField.get();
                } else {
                    viewModelMonthlyUsageStatistics = null;
                }
            } else {
                viewModelMonthlyUsageStatistics = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField messageField;
                if (viewModel != null) {
                    messageField = viewModel.message;
                } else {
                    messageField = null;
                }
                updateRegistration(4, messageField);
                if (messageField != null) {
                    viewModelMessage = (String) messageField.get();
                }
            }
        } else {
            viewModelDetails = null;
            viewModelPendingTransactions = null;
            viewModelMonthlyUsageStatistics = null;
            secondTextValue = null;
            viewModelMessage = null;
            notLoading = false;
            isLoading = false;
        }

        // Set when not loading (0x1000 and 0x2000), so the pending list is reread here even if
        // only the loading field changed. While loading neither bit is set, and the list plays no
        // part in visibility.
        long pendingTransactionsDirty = dirtyFlags & 0x3000L;
        boolean pendingTransactionsNull;
        if (pendingTransactionsDirty != 0) {
            if (viewModel != null) {
                pendingTransactionsField = viewModel.pendingTransactions;
            }
            updateRegistration(2, pendingTransactionsField);
            if (pendingTransactionsField != null) {
                viewModelPendingTransactions = (ArrayList) pendingTransactionsField.get();
            }
            // 0x400 marks a null list and 0x200 a non-null one; only a non-null list has its size
            // checked below.
            pendingTransactionsNull = viewModelPendingTransactions == null;
            if (pendingTransactionsDirty != 0) {
                if (pendingTransactionsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        } else {
            pendingTransactionsNull = false;
        }
        // Example when not loading: a null list becomes empty at the next step, a list of size 0
        // gives true here, and a list of size 3 gives false, so showPendingTransactions becomes
        // true.
        boolean pendingTransactionsEmpty = (dirtyFlags & 0x200L) != 0
                && (viewModelPendingTransactions != null ? viewModelPendingTransactions.size() : 0) == 0;
        boolean showPendingTransactions;
        if ((dirtyFlags & 0x3000L) != 0) {
            if (pendingTransactionsNull) {
                pendingTransactionsEmpty = true;
            }
            showPendingTransactions = (dirtyFlags & 0x1000L) != 0 ? !pendingTransactionsEmpty : false;
        } else {
            showPendingTransactions = false;
            pendingTransactionsEmpty = false;
        }

        // The results container is shown while loading or when there are no pending transactions,
        // the other views only when not loading and there are pending transactions.
        long loadingDirty = dirtyFlags & 0x66L;
        boolean resultsContainerIsVisible;
        boolean contentIsVisible;
        if (loadingDirty != 0) {
            // Traced: loading gives container visible and content hidden, whatever the list holds;
            // not loading with a null or empty list gives the same; not loading with 3 items gives
            // container hidden and content visible.
            resultsContainerIsVisible = isLoading ? true : pendingTransactionsEmpty;
            contentIsVisible = !notLoading ? false : showPendingTransactions;
        } else {
            resultsContainerIsVisible = false;
            contentIsVisible = false;
        }
        // Visibility is reapplied only when the loading, pending, view-model or first-bind bit is
        // set; a change to the message or details alone leaves it as it was.
        if (loadingDirty != 0) {
            ViewExtKt.setVisible(this.layout, contentIsVisible);
            ViewExtKt.setVisible(this.divider, contentIsVisible);
            ViewExtKt.setVisible(this.resultsContainer, resultsContainerIsVisible);
            ViewExtKt.setVisible(this.pieChartComponent, contentIsVisible);
            ViewExtKt.setVisible(this.recyclerView, contentIsVisible);
            ViewExtKt.setVisible(this.thirdText, contentIsVisible);
            ViewExtKt.setVisible(this.fourthText, contentIsVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Receives null when the view model or its details field is null.
            A101ProfilePlusSavingsComponent.bindSavings(this.savingsComponent, viewModelDetails);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            A101ProfilePlusPieChartComponent.bindStatistics(this.pieChartComponent, viewModelMonthlyUsageStatistics);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Runs on the pending, view-model or first-bind bit regardless of the loading state,
            // and the list passed may be null.
            SavingsAdapter.Companion.setUpAdapter(this.recyclerView, viewModelPendingTransactions);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextBindingAdapter.setText(this.secondText, secondTextValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // thirdText shows the message text, and secondText above shows the loading-dependent
            // string; fourthText is only toggled for visibility.
            TextBindingAdapter.setText(this.thirdText, viewModelMessage);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
