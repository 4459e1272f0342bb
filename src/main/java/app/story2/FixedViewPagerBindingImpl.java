/*
 * Concrete binding for a layout holding only a FixedViewPager. The constructor maps the view tree,
 * registers this binding on the root view and schedules one rebind. executeBindings merely clears
 * the pending flag, because no view here is bound to data.
 */
package app.story2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.lds_story.story.customview.FixedViewPager;

public class FixedViewPagerBindingImpl extends FixedViewPagerBinding  {

  /**
   * Maps the pager's view id to slot 1 of the array built by mapBindings; slot 0 is the root
   * ConstraintLayout cast in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewPager, 1);
  }

  public long mDirtyFlags = -1L;

  public FixedViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FixedViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FixedViewPager) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x1 is the only flag, so hasPendingBindings reports true until the first
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
}
