/*
 * Concrete binding for the layout defined in WebViewProgressBaseBinding, with no bound variables.
 * Its constructor maps seven view slots, hands six of them to the base class, registers itself on
 * the root view and sets dirty bit 0x1. requestRebind then leads to an executeBindings pass. That
 * pass copies and clears the flags under the lock and, when bit 0x1 was set, gives the done button
 * its txt_done text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class WebViewProgressBinding extends WebViewProgressBaseBinding {

  /**
   * Slot 0 is the root RoundableLayout and slot 1 is the done button, both found without ids.
   * These five ids fill slots 2 to 6.
   */
  public static final SparseIntArray sViewsWithIds
      = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_circle, 2);
    sViewsWithIds.put(R.id.iv_progress_image, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.ll_webview, 5);
    sViewsWithIds.put(R.id.webview, 6);
  }

  // dirty flag
  public long mDirtyFlags = -1;

  public WebViewProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private WebViewProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title comes from slot 4 (tv_title) and the progress image from slot 3
    // (iv_progress_image). Swapping slot indices here would break the casts at run time.
    super(bindingComponent, root, 0, (A101Button) bindings[1], (AppCompatImageView) bindings[3], (LinearLayout) bindings[5],
        (RoundableLayout) bindings[2], (AppCompatTextView) bindings[4], (WebView) bindings[6]);
    this.doneButton.setTag(null);
    ((com.tistory.zladnrms.roundablelayout.RoundableLayout) bindings[0]).setTag(null);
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
      // Reading and zeroing the flags in one locked block keeps hasPendingBindings false once this
      // pass has claimed the work.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        ButtonBindingAdapters.bindButtonText(this.doneButton, R.string.txt_done, this.doneButton, true);
    }
  }
}
