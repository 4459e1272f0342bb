/*
 * Drives this layout's views from a PlusViewModel through a dirty-bit mask. onFieldChange and
 * setViewModel set one bit per source, requestRebind schedules work, and executeBindings snapshots
 * and clears the mask. It then reads only the observables whose bits are set and pushes the values
 * into the views. Bits 0 to 4 track details, isLoading, recentTransactions, weeklyUsageStatistics
 * and message, registered in local slots 0 to 4. Bit 5 marks a new view model and bit 6 the first
 * bind, while higher bits record during a pass which side of a loading or null check was taken.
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

import profile.savings.SavingsAdapter;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusPieChartComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusSavingsComponent;
import com.cyrizo.a101.app.ui.profile.plus.model.UsageStatistics;
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel;
import app.binding.adapters.ViewExtKt;

import java.util.ArrayList;

public class PlusBinding extends PlusThisMonthBinding {

    /**
     * Only tv_go_campaigns is located by id, in slot 10. It is handed to the superclass but is
     * neither bound nor cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 1 is the only bound view kept here rather than in the superclass, and its visibility
     * follows showContent.
     */
    public final LinearLayout contentLayout;

    static {
        sViewsWithIds.put(com.a101.plus.R.id.tv_go_campaigns, 10);
    }

    public PlusBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10: slot 0 is the NestedScrollView root and slots 1 to 10 are the
        // views passed on below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PlusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots that updateRegistration uses, one per
        // ObservableField read from the view model.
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
        this.recentLayout.setTag(null);
        this.savingsChart.setTag(null);
        this.divider.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.pieChart.setTag(null);
        this.platformList.setTag(null);
        this.amountText.setTag(null);
        this.messageText.setTag(null);
        this.savingsText.setTag(null);
        root.setTag(com.a101.plus.R.id.dataBinding, this);
        synchronized (this) {
            // 64 is bit 6, which every source mask tested in executeBindings includes, so the
            // first pass reads every observable and sets every view.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a change arriving mid-pass sets a
            // fresh bit that is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlusViewModel viewModel = mViewModel;
        String viewModelMessageGet = null;
        ObservableField viewModelRecentTransactions = null;
        ArrayList viewModelDetailsGet;
        boolean viewModelIsLoadingGet;
        String amountTextValue;
        boolean notLoading;
        ArrayList viewModelRecentTransactionsGet;
        UsageStatistics viewModelWeeklyUsageStatisticsGet;
        // 0x7f covers all seven source bits. If none is set, every value falls back to null or
        // false and nothing below is read.
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField viewModelDetails;
                if (viewModel != null) {
                    viewModelDetails = viewModel.details;
                } else {
                    viewModelDetails = null;
                }
                // Registering in slot 0 makes a later change to details arrive at onFieldChange
                // with localFieldId 0, which sets bit 0x1 and so reruns only the work gated by
                // masks containing it.
                updateRegistration(0, viewModelDetails);
                if (viewModelDetails != null) {
                    viewModelDetailsGet = (ArrayList) viewModelDetails.get();
                } else {
                    viewModelDetailsGet = null;
                }
            } else {
                viewModelDetailsGet = null;
            }
            if ((dirtyFlags & 0x66L) != 0L) {
                ObservableField viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                updateRegistration(1, viewModelIsLoading);
                // safeUnbox turns a null Boolean, or a missing view model, into false, so a null
                // isLoading is handled as not loading.
                viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.get() : null);
                if ((dirtyFlags & 0x62L) != 0L) {
                    // The pairs 0x400/0x200 and 0x4000/0x2000 record which way isLoading went.
                    // 0x2000 (not loading) later enables the recent-list check.
                    dirtyFlags |= viewModelIsLoadingGet ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x66L) != 0L) {
                    dirtyFlags |= viewModelIsLoadingGet ? 16384L : 8192L;
                }
                // While loading the amount text uses plus_no_savings, and otherwise
                // plus_this_month_no_shopping. It is only computed when isLoading, the view model
                // or the first-bind bit changed.
                amountTextValue = (dirtyFlags & 0x62L) != 0L
                        ? amountText.getResources()
                        .getString(viewModelIsLoadingGet ? com.a101.plus.R.string.plus_no_savings
                        : com.a101.plus.R.string.plus_this_month_no_shopping) : null;
                notLoading = !viewModelIsLoadingGet;
                if ((dirtyFlags & 0x66L) != 0L) {
                    // 0x100 marks not loading and 0x80 marks loading. 0x100 both enables the
                    // recent-list check and gates hasRecentTransactions below.
                    if (notLoading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                amountTextValue = null;
                notLoading = false;
                viewModelIsLoadingGet = false;
            }
            // The list is read here for the adapter. It is read again below for visibility,
            // because that check can run when bit 0x4 was not set, e.g. when only isLoading
            // changed.
            if ((dirtyFlags & 0x64L) != 0L) {
                if (viewModel != null) {
                    viewModelRecentTransactions = viewModel.recentTransactions;
                } else {
                    viewModelRecentTransactions = null;
                }
                updateRegistration(2, viewModelRecentTransactions);
                if (viewModelRecentTransactions != null) {
                    viewModelRecentTransactionsGet = (ArrayList) viewModelRecentTransactions.get();
                } else {
                    viewModelRecentTransactionsGet = null;
                }
            } else {
                viewModelRecentTransactions = null;
                viewModelRecentTransactionsGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField viewModelWeeklyUsageStatistics;
                if (viewModel != null) {
                    viewModelWeeklyUsageStatistics = viewModel.weeklyUsageStatistics;
                } else {
                    viewModelWeeklyUsageStatistics = null;
                }
                updateRegistration(3, viewModelWeeklyUsageStatistics);
                if (viewModelWeeklyUsageStatistics != null) {
                    viewModelWeeklyUsageStatisticsGet = (UsageStatistics) viewModelWeeklyUsageStatistics.get();
                } else {
                    viewModelWeeklyUsageStatisticsGet = null;
                }
            } else {
                viewModelWeeklyUsageStatisticsGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableField viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.message;
                } else {
                    viewModelMessage = null;
                }
                updateRegistration(4, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = (String) viewModelMessage.get();
                }
            }
        } else {
            viewModelDetailsGet = null;
            viewModelRecentTransactionsGet = null;
            viewModelWeeklyUsageStatisticsGet = null;
            amountTextValue = null;
            viewModelMessageGet = null;
            notLoading = false;
            viewModelIsLoadingGet = false;
        }
        // the recent transactions list decides the visibility of the content
        long recentFlags = dirtyFlags & 0x2100L;
        int recentTransactionsNull;
        // Runs only when this pass found isLoading false (0x100 or 0x2000). While loading, the
        // list is ignored and both flags below end up false.
        if (recentFlags != 0L) {
            if (viewModel != null) {
                viewModelRecentTransactions = viewModel.recentTransactions;
            }
            updateRegistration(2, viewModelRecentTransactions);
            if (viewModelRecentTransactions != null) {
                viewModelRecentTransactionsGet = (ArrayList) viewModelRecentTransactions.get();
            }
            if (viewModelRecentTransactionsGet == null) {
                recentTransactionsNull = 1;
            } else {
                recentTransactionsNull = 0;
            }
            // 0x1000 marks a null list and 0x800 a non-null one, so the size check below never
            // runs on null.
            if (recentFlags != 0L) {
                if (recentTransactionsNull != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            recentTransactionsNull = 0;
        }
        boolean recentTransactionsEmpty;
        // A non-null list counts as empty only with size 0. For example, a list of three items
        // gives false here.
        if ((dirtyFlags & 0x800L) != 0L && (viewModelRecentTransactionsGet != null ? viewModelRecentTransactionsGet.size() : 0) == 0) {
            recentTransactionsEmpty = true;
        } else {
            recentTransactionsEmpty = false;
        }
        boolean hasRecentTransactions;
        if ((0x2100L & dirtyFlags) != 0L) {
            if (recentTransactionsNull != 0) {
                // A null list is treated the same as an empty one.
                recentTransactionsEmpty = true;
            }
            // True only when not loading and the list has at least one item.
            hasRecentTransactions = (dirtyFlags & 0x100L) != 0L ? !recentTransactionsEmpty : false;
        } else {
            hasRecentTransactions = false;
            recentTransactionsEmpty = false;
        }
        long loadingFlags = 0x66L & dirtyFlags;
        boolean showContent;
        boolean showDetails;
        // Worked cases: while loading, contentLayout is shown and the details hidden. Not loading
        // with three items, contentLayout is hidden and the details shown. Not loading with a null
        // or empty list, contentLayout is shown and the details hidden.
        if (loadingFlags != 0L) {
            showContent = viewModelIsLoadingGet ? true : recentTransactionsEmpty;
            showDetails = !notLoading ? false : hasRecentTransactions;
        } else {
            showContent = false;
            showDetails = false;
        }
        // Visibility is reapplied only when isLoading, the list, the view model or the first bind
        // changed (0x66). A change to details or message alone leaves it untouched.
        if (loadingFlags != 0L) {
            ViewExtKt.setVisible(this.recentLayout, showDetails);
            ViewExtKt.setVisible(this.divider, showDetails);
            ViewExtKt.setVisible(this.contentLayout, showContent);
            ViewExtKt.setVisible(this.pieChart, showDetails);
            ViewExtKt.setVisible(this.platformList, showDetails);
            ViewExtKt.setVisible(this.messageText, showDetails);
            ViewExtKt.setVisible(this.savingsText, showDetails);
        }
        // Each setter below runs only when its source bit, the view-model bit or the first-bind
        // bit is set, so unchanged sources are not rebound.
        if ((0x61L & dirtyFlags) != 0L) {
            A101ProfilePlusSavingsComponent.bindSavings(this.savingsChart, viewModelDetailsGet);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            A101ProfilePlusPieChartComponent.bindStatistics(this.pieChart, viewModelWeeklyUsageStatisticsGet);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            SavingsAdapter.Companion.setUpAdapter(this.platformList, viewModelRecentTransactionsGet);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextValue);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot 0 to 4 maps to bit 1 << slot. Only a fieldId of 0, a change of the whole
        // observable, marks the slot dirty, and returning true lets the framework schedule a
        // rebind. Unknown slots return false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        ObservableField viewModelMessage = (ObservableField) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    ObservableField viewModelWeeklyUsageStatistics = (ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                ObservableField viewModelRecentTransactions = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            ObservableField viewModelIsLoading = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField viewModelDetails = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(PlusViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every source mask, so swapping the view model rereads and
            // re-registers all five observables on the next pass, moving the listeners to the new
            // instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        // Property observers are notified first, and the pass is then scheduled rather than run
        // inline.
        requestRebind();
    }
}
