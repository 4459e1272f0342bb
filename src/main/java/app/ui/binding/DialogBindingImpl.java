/*
 * Binds a dialog layout whose only data-driven work is setting the confirm button's text once. The
 * static table maps four view ids to binding slots 2 to 5, while slot 0 (the outer rounded layout)
 * and slot 1 (the button) are found through tags, which the constructor then clears. With no
 * setters and no observed fields, the first executeBindings is the only pass that touches a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class DialogBindingImpl extends ButtonBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are scanned: the two tagged views plus the four id-mapped ones, matching the
        // indexes cast in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (A101Button) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (RoundableLayout) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        this.btnOkey.setTag(null);
        ((RoundableLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the first-bind bit is set; once executeBindings clears it, nothing in this
                // class sets a bit again, so hasPendingBindings then stays false.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Applies the fixed string resource to btnOkey through the shared adapter, on that
            // first bind only.
            ButtonBindingAdapters.bindButtonText(this.btnOkey, R.string.txt_dialog_choose, this.btnOkey, true);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
