/*
 * Binds a product badge layout whose one bound value, dividerVisible, drives the visibility of
 * ivIcon. The constructor maps nine views, hands them to the base class and schedules a first
 * pass. setDividerVisible stores the value, sets bit 0x1 and requests a rebind, and
 * executeBindings snapshots and clears the flags under the lock before it touches the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtKt;

import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class ProductBadgeBinding extends ProfileBaseBinding {
  /**
   * Maps seven view ids to slots 2 to 8 of the array that mapBindings fills; slots 0 and 1 are not
   * listed here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.a101.plus.R.id.rl_background, 2);
    sViewsWithIds.put(com.a101.plus.R.id.iv_background, 3);
    sViewsWithIds.put(com.a101.plus.R.id.rl_right_badge, 4);
    sViewsWithIds.put(com.a101.plus.R.id.tv_right_badge, 5);
    sViewsWithIds.put(com.a101.plus.R.id.rl_left_badge, 6);
    sViewsWithIds.put(com.a101.plus.R.id.tv_left_badge, 7);
    sViewsWithIds.put(com.a101.plus.R.id.iv_used_badge, 8);
  }

  public long mDirtyFlags = -1L;

  public ProductBadgeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  // Takes the mapped views so they can be handed to the base constructor.
  private ProductBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[1], (ImageView) bindings[8], (RoundableLayout) bindings[2],
        (RoundableLayout) bindings[6], (RoundableLayout) bindings[4],
        (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5]);
    // Clears the view tags used while the views were mapped, then the root is tagged with this
    // binding so it can be found from the view.
    this.ivIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.a101.plus.R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0x2 forces the first pass; with the ivIcon bit 0x1 it makes the 0x3 mask that
      // executeBindings checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and the clear happen together under the lock, so a setter that runs while the
      // views are being updated sets its bit again and causes another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    Boolean dividerVisibleValue = dividerVisible;
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns a null dividerVisible into false, so before any setter call ivIcon is
      // given false.
      ViewExtKt.setVisible(this.ivIcon, safeUnbox(dividerVisibleValue));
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
  public void setDividerVisible(Boolean DividerVisible) {
    this.dividerVisible = DividerVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
}
