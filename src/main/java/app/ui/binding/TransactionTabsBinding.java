/*
 * Abstract binding base for a tabbed transactions screen; it exposes the tab layout and view
 * pager, forwards the binding component, root and variable to BaseDataBinding, and leaves
 * setViewModel to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel;

public abstract class TransactionTabsBinding extends BaseDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TransactionTabsBinding(Object bindingComponent, View view, int variable, ViewPager viewPager, FrameLayout flLoading, TabLayout tabLayout, AppCompatTextView tvTitle) {
        super(bindingComponent, view, variable);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(TransactionViewModel viewModel);

    /**
     * getViewModel returns this field as it stands; nothing in this class assigns it, so it stays
     * null unless a subclass sets it.
     */
    protected TransactionViewModel mViewModel;

    public TransactionViewModel getViewModel() {
        return mViewModel;
    }
}
