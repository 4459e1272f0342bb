/*
 * Concrete progress binding. setProgress stores the value, marks bit 0x1 and schedules a pass, and
 * executeBindings copies the unboxed value into the ProgressBar. The constructor sets bit 0x2, so
 * the first pass writes the bar even before any setter runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;

public class ProgressBarLayoutBinding extends ProgressBarBinding {

  // runtime
  public long mDirtyFlags = -1L;

  public ProgressBarLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the ConstraintLayout root and 1 is the ProgressBar. The id map is null
    // because no slot is located by view id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ProgressBarLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final java.lang.Integer progress = this.mProgress;

    int cppProgress = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox maps a null progress to 0, so clearing the value empties the bar. Mask 0x3
        // covers a progress change or the first pass.
        cppProgress = ViewDataBinding.safeUnbox(progress);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.progressBar.setProgress(cppProgress);
    }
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
  public void setProgress(Integer Progress) {
    this.mProgress = Progress;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
