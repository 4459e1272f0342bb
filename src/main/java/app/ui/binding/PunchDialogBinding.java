/*
 * Connects the punch detail layout's views to the fields of its WebPageBinding base and keeps a
 * dirty flag that only tracks the initial rebind. The public constructor looks up nine views
 * through mapBindings and the id table, and the private constructor casts each slot and hands the
 * views to the base. No variable or observable is bound, so executeBindings only clears the flag
 * and onFieldChange never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Binding for the punch detail layout; it declares no variables, so the only dirty bit is the
 * initial full-rebind bit 0x1.
 */
public class PunchDialogBinding extends WebPageBinding {

    /**
     * Read by mapBindings in the public constructor; each id must map to its own index between 1
     * and 8, because index 0 is kept for the root.
     */
    public static final SparseIntArray sViewIdIndexes = new SparseIntArray();
    /**
     * Starts at -1 so every bit counts as dirty until the constructor body sets it to 1; every
     * read and write holds this binding's monitor.
     */
    public long mDirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    static {
        sViewIdIndexes.put(R.id.punch_1, 1);
        sViewIdIndexes.put(R.id.ic_close, 2);
        sViewIdIndexes.put(R.id.rl_circle, 3);
        sViewIdIndexes.put(R.id.iv_progress_image, 4);
        sViewIdIndexes.put(R.id.dotted_line, 5);
        sViewIdIndexes.put(R.id.punch_2, 6);
        sViewIdIndexes.put(R.id.tv_title, 7);
        sViewIdIndexes.put(R.id.webview, 8);
    }

    public PunchDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the root and 1..8 come from sViewIdIndexes, so the size must grow
        // with any new mapping.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIdIndexes));
    }

    private PunchDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by slot index; changing a mapping in the static block without changing the
        // matching index here gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[6],
                (RoundableLayout) bindings[3], (AppCompatTextView) bindings[7], (WebView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding key on the root lets a later lookup on the
        // same root find this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the one full-rebind bit so the first executeBindings pass runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so a pass only clears the pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this is true from construction until the
            // first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

}
