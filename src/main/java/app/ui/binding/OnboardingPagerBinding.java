/*
 * Concrete binding for the paged layout, with no bound variables. It finds the pager, indicator
 * container and label in an inflated view tree, hands them to OnboardingBinding and registers
 * itself on the root. Its dirty flag only tracks the first bind: the constructor sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.a101.plus.R;

public class OnboardingPagerBinding extends OnboardingBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root ConstraintLayout, and
   * these ids fill slots 1 to 3 of the 4 that mapBindings allocates.
   */
  public static final SparseIntArray sViewsWithIds
      = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vp_onBoarding, 1);
    sViewsWithIds.put(R.id.ll_indicator_container, 2);
    sViewsWithIds.put(R.id.tv_next, 3);
  }

  // dirty flag
  public long mDirtyFlags = -1;

  public OnboardingPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private OnboardingPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (AppCompatTextView) bindings[3], (ViewPager2) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x2 marks the one pending first bind; hasPendingBindings reports true until
      // executeBindings resets the flag to 0.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
