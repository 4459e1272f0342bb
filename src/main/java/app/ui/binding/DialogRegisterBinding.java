/*
 * Binds the register dialog. mapBindings finds the button, icon and two text views by id, and the
 * root card layout is passed to the base class as well. The binding then tags itself on the root.
 * There are no variables or observables, so the one pass scheduled at construction only clears the
 * dirty flag.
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

/** Binding for dialog_register; nothing is data-bound, the dialog code fills the views. */
public class DialogRegisterBinding extends ButtonCardBinding2 {

    /**
     * Slots 1 to 4 hold the button, icon and two texts, and slot 0 is the root, giving an array of
     * 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_okey, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
    }
    public long mDirtyFlags = -1L;

    public DialogRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RoundableLayout in slot 0 is passed as the third view argument, between the
        // icon and the title.
        super(bindingComponent, root, 0, (A101Button) bindings[1], (AppCompatImageView) bindings[2],
                (RoundableLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        ((RoundableLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag ever set; executeBindings clears it, and nothing sets it
            // again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is registered, so no field change can arrive.
        return false;
    }
}
