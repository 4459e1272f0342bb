/*
 * Exposes the pager and the tab layout of a tabbed layout and holds a view model for getViewModel.
 * The tab frame and title arguments are taken but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel;

public abstract class PlusTabsBindingBase extends BaseDataBinding {
  public final ViewPager pager;

  public final TabLayout tabLayout;

  public PlusTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, FrameLayout tabFrame, TabLayout tabLayout, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(PlusViewModel viewModel);

    /**
     * Null unless a subclass assigns it; implementing setViewModel is left to the subclass.
     */
    protected PlusViewModel mViewModel;

    public PlusViewModel getViewModel() {
        return mViewModel;
    }
}
