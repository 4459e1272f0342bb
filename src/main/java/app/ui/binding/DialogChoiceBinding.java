/*
 * Binds a dialog layout with a title text, a web view and a done button to two strings.
 * setSubtitle and setTitle record dirty bits and request a rebind, and executeBindings applies
 * only the changed values. The subtitle fills titleView, the title string goes to configureWebView
 * together with the web view, and the button label is set once on the first pass. No observables
 * are tracked, so onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;

import app.dialog.WebViewSetupKt;
import adapters.TextBindingAdapter;

public class DialogChoiceBinding extends WebContentBinding  {

    /**
     * Only the divider is located by id, at slot 4; slots 0 to 3 are the tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 4);
    }
    /**
     * Bits: 0x1 means the subtitle was set, 0x2 the title was set and 0x4 the first full bind is
     * due.
     */
    public long mDirtyFlags = -1L;

    public DialogChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (A101Button) bindings[3]
                , (RelativeLayout) bindings[0]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (WebView) bindings[2]
                );
        this.btnDone.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The full-bind bit alone drives the whole first pass: 5 & 4 and 6 & 4 are both
                // nonzero, so all three views are set, even when the strings are still null.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String subtitle = mSubtitle;
        String title = mTitle;
        // Example: after setSubtitle alone, dirtyFlags is 1, so 5 & 1 is 1 and titleView updates,
        // while 6 & 1 is 0 and the web view is left alone.
        long subtitleChanged = 5L & dirtyFlags;
        long titleChanged = 6L & dirtyFlags;
        // flag 0x4 is only set by the initial full rebind
        if ((dirtyFlags & 4L) != 0L) {
            A101Button button = btnDone;
            ButtonBindingAdapters.bindButtonText(button, R.string.txt_dialog_choose, button, true);
        }
        if (subtitleChanged != 0L) {
            TextBindingAdapter.setText(titleView, subtitle);
        }
        if (titleChanged != 0L) {
            WebViewSetupKt.configureWebView(webView, title);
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
    public  void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public  void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
