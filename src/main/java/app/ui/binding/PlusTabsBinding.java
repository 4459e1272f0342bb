/*
 * Binding for a tabbed layout with a title, a tab frame, a TabLayout and a ViewPager, none of
 * which is bound to data. The constructor locates the views, clears the root's tag and registers
 * itself on the root. executeBindings only clears the dirty flags and setViewModel does nothing,
 * so nothing here configures the tabs or the pager.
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
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel;

public class PlusTabsBinding extends PlusTabsBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tab_frame, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }
    public long mDirtyFlags = -1L;

    public PlusTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four views mapped by id at slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PlusTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager) bindings[4]
                , (FrameLayout) bindings[2]
                , (TabLayout) bindings[3]
                , (AppCompatTextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Any nonzero value marks the one pending pass, and executeBindings resets it to
                // 0.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(PlusViewModel viewModel) {}
}
