/*
 * Builds the countdown binding from an inflated view tree. It resolves the two views, clears the
 * root's binding tag, registers itself on the root and schedules one initial bind. executeBindings
 * only resets the dirty flags, because no data is bound to these views.
 */
package app.story2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;

public class CountDownBindingImpl extends CountDownBinding {

  /**
   * The tvCountDown id is mapped to slot 1 of the bindings array, while slot 0, the root, is found
   * through its binding tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCountDown, 1);
  }

  public CountDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private CountDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[1]
      );
    // Clears the binding tag that mapBindings used to find this view, so the marker does not stay
    // on it.
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Sets only the initial-bind bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        mDirtyFlags = 1L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x1 initial bind
  public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
