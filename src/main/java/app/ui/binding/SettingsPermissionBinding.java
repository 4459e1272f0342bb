/*
 * Concrete binding for a sheet with a close icon, an icon, a title, a description and one
 * A101Button. It has no bound variables. The constructor maps the views, registers itself on the
 * root and sets bit 0x1. The executeBindings pass that follows sets the button's text from
 * txt_go_settings and clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class SettingsPermissionBinding extends SettingsSheetBinding {

  /**
   * Slot 0 is the root RoundableLayout and slot 1 is the button, both filled without this table.
   * The four ids fill slots 2 to 5 of the 6.
   */
  public static final SparseIntArray sViewsWithIds
      = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ic_close, 2);
    sViewsWithIds.put(R.id.iv_icon, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_desc, 5);
  }

  // dirty flag
  public long mDirtyFlags = -1;

  public SettingsPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private SettingsPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 5 and 4 go to descriptionText and titleText, matching tv_desc and tv_title in the
    // table.
    super(bindingComponent, root, 0, (A101Button) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
    this.actionButton.setTag(null);
    ((RoundableLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // In this class only the constructor sets bit 0x1, so the button text is applied once per
    // binding.
    if ((dirtyFlags & 0x1L) != 0) {

        ButtonBindingAdapters.bindButtonText(this.actionButton, R.string.txt_go_settings, this.actionButton, true);
    }
  }
}
