/*
 * Concrete binding for a savings tab. The constructor maps eleven slots onto PlusProfileBinding's
 * views and queues a full pass; setViewModel and onFieldChange only set dirty bits and request a
 * rebind. executeBindings then re-registers the view model's five observable fields in slots 0 to
 * 4, derives one showDetails flag from the loading flag and transaction list, and pushes
 * visibility, savings, chart, adapter and texts. Every pass binds every view, so the bits only
 * decide whether a pass runs at all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import profile.savings.SavingsAdapter;
import app.binding.adapters.ViewExtKt;
import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusPieChartComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfilePlusSavingsComponent;
import com.cyrizo.a101.app.ui.profile.plus.model.UsageStatistics;
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel;

import java.util.ArrayList;

/**
 * Binding for fragment_plus_all_times, the all-time tab of the plus screen: the view model's
 * details, loading flag, transactions, usage statistics and message, observed in slots 0 to 4.
 * Flag bits: 0x1 to 0x10 those five fields, 0x20 the view model, 0x40 the initial full pass.
 */
public class FragmentPlusAllTimesBinding extends PlusProfileBinding {

    /**
     * Slots 9 and 10 are filled by id; the remaining slots up to 8 come from binding tags in the
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_go_campaigns, 9);
        sViewsWithIds.put(R.id.tv_subtitle, 10);
    }
    public long mDirtyFlags = -1L;

    public FragmentPlusAllTimesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentPlusAllTimesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the PlusProfileBinding constructor's parameter order, so slots 9 and 10
        // are passed ahead of slots 7 and 8.
        super(bindingComponent, root, 5, (LinearLayout) bindings[1], (A101ProfilePlusSavingsComponent) bindings[2],
                (View) bindings[3], (LinearLayoutCompat) bindings[4], (A101ProfilePlusPieChartComponent) bindings[5],
                (RecyclerView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.root.setTag(null);
        this.savingsComponent.setTag(null);
        this.divider.setTag(null);
        this.summaryLayout.setTag(null);
        this.pieChart.setTag(null);
        this.recycler.setTag(null);
        this.subtitleView.setTag(null);
        this.footerTextView.setTag(null);
        // The root view keeps a reference to this binding so the binding can be looked up from it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x40 lies inside the 0x7f mask, so the first pass binds every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Marks the view-model bit, notifies property listeners under id 89 and schedules a pass,
     * which re-reads all five fields from the new model.
     */
    @Override
    public void setViewModel(PlusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Any bit in 0x7f runs the whole pass; the bits choose nothing finer than that.
        if ((dirtyFlags & 0x7fL) == 0L) {
            return;
        }
        PlusViewModel viewModel = this.viewModel;
        ObservableField<ArrayList<kotlin.Pair<String, String>>> detailsField = viewModel != null ? viewModel.details : null;
        ObservableField<Boolean> isLoadingField = viewModel != null ? viewModel.isLoading : null;
        ObservableField transactionsField = viewModel != null ? viewModel.transactions : null;
        ObservableField<UsageStatistics> statisticsField = viewModel != null ? viewModel.usageStatistics : null;
        ObservableField<String> messageField = viewModel != null ? viewModel.message : null;
        // Each pass re-registers slots 0 to 4 against the current model's fields, so switching
        // models moves the listeners; with a null model every slot is registered with null.
        updateRegistration(0, detailsField);
        updateRegistration(1, isLoadingField);
        updateRegistration(2, transactionsField);
        updateRegistration(3, statisticsField);
        updateRegistration(4, messageField);
        // A null loading value unboxes to false.
        boolean isLoading = safeUnbox(isLoadingField != null ? isLoadingField.get() : null);
        ArrayList transactions = transactionsField != null ? (ArrayList) transactionsField.get() : null;
        // Details show once loading ends with some transactions; the empty text shows otherwise.
        boolean showDetails = !isLoading && transactions != null && !transactions.isEmpty();
        // Example: isLoading false and a list of 2 gives showDetails true; isLoading true with the
        // same list gives false, so only subtitleView stays visible.
        ViewExtKt.setVisible(this.summaryLayout, showDetails);
        ViewExtKt.setVisible(this.divider, showDetails);
        ViewExtKt.setVisible(this.pieChart, showDetails);
        ViewExtKt.setVisible(this.recycler, showDetails);
        ViewExtKt.setVisible(this.footerTextView, showDetails);
        ViewExtKt.setVisible(this.subtitleView, !showDetails);
        // Savings, chart and adapter receive the raw values, which are null when the model or its
        // field is null.
        A101ProfilePlusSavingsComponent.bindSavings(this.savingsComponent, detailsField != null ? detailsField.get() : null);
        A101ProfilePlusPieChartComponent.bindStatistics(this.pieChart, statisticsField != null ? statisticsField.get() : null);
        SavingsAdapter.Companion.setUpAdapter(this.recycler, transactions);
        // The subtitle string depends on isLoading only: true picks plus_no_savings, false picks
        // plus_all_times_no_shopping.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleView.getResources()
                .getString(isLoading ? R.string.plus_no_savings : R.string.plus_all_times_no_shopping));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerTextView, messageField != null ? messageField.get() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed field (slots 0 to 4) marks its bit; field id 0 is the value.
        if (localFieldId < 0 || localFieldId > 4 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: a change in slot 2, the transactions, sets 1L << 2 = 0x4; returning true
            // lets the framework schedule the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
