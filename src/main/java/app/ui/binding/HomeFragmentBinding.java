/*
 * Concrete binding for the home layout: looks up its three views, passes them to the base
 * constructor and tags the root with itself. No view takes a bound value, so executeBindings only
 * clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.bottomNavigation.A101NavigationBar;
import com.cyrizo.a101.app.ui.home.HomeViewModel;

public class HomeFragmentBinding extends HomeBindingBase {
  /**
   * Maps the two view ids to their slots in the array that mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.bottom_navigation, 1);
    sViewsWithIds.put(R.id.home_nav_container, 2);
  }

  public long mDirtyFlags = -1L;

  public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a three-slot array; slot 0 becomes navContainer, and slots 1 and 2 are
    // found through the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the base constructor.
  private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (A101NavigationBar) bindings[1], (FrameLayout) bindings[2],
        (ConstraintLayout) bindings[0]);
    this.navContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Marks the binding dirty, so hasPendingBindings reports true until the first
      // executeBindings pass clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
  }

  @Override
  public void setViewModel(HomeViewModel ViewModel) {
  }
}
