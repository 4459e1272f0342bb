/*
 * Base for the home screen binding: keeps the bottom navigation bar and the navigation container
 * as public views, and leaves setViewModel to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.bottomNavigation.A101NavigationBar;
import com.cyrizo.a101.app.ui.home.HomeViewModel;

public abstract class HomeBindingBase extends BaseDataBinding {
  public final A101NavigationBar bottomNavigation;

  public final ConstraintLayout navContainer;

  public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      A101NavigationBar bottomNavigation, FrameLayout navHostFragment,
      ConstraintLayout navContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.navContainer = navContainer;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

    /**
     * Returned by getViewModel; it stays null unless a subclass setter assigns it.
     */
    protected HomeViewModel mViewModel;

    public HomeViewModel getViewModel() {
        return mViewModel;
    }
}
