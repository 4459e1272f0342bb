/*
 * Concrete binding for a screen with a title, a tab layout inside a frame, and a view pager. Every
 * child view is found by id and handed to the base class. The binding sets no values, so
 * executeBindings only clears the pending bits, and setViewModel ignores its argument.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.a101.plus.R;
import com.google.android.material.tabs.TabLayout;
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel;

public class TabPagerBinding extends TransactionTabsBinding {

    /**
     * All four child views are looked up by id. Only the root, slot 0, is tagged.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.tab_frame, 2);
        sparseIntArray.put(R.id.tabLayout, 3);
        sparseIntArray.put(R.id.pager, 4);
    }

    public TabPagerBinding(DataBindingComponent dataBindingComponent, View view) {
        // 5 slots, indexes 0 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewsWithIds));
    }

    // Receives the views found for the layout, indexed as in viewsWithIds.
    private TabPagerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 4 is the pager, slot 2 the tab frame, slot 3 the tab layout and slot 1 the title,
        // passed in the base's parameter order.
        super(dataBindingComponent, view, 0, (ViewPager) bindings[4], (FrameLayout) bindings[2], (TabLayout) bindings[3], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 marks the initial pass. executeBindings clears it, so hasPendingBindings turns
            // false after one pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clears the bits without applying anything to the views.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Neither stores the view model nor sets a dirty bit or requests a rebind.
     */
    @Override
    public void setViewModel(TransactionViewModel transactionViewModel) {
    }
}
