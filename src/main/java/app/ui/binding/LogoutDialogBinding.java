/*
 * Binds a dialog layout with a close icon, an image, a title and a description; only the action
 * button gets its label from code. The constructor maps seven slots, passes them to the base in
 * its argument order, clears the tags on the button and the root, registers itself on the root and
 * schedules one bind. executeBindings sets the abort text once. No variable or observable field
 * exists, so no later pass changes anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Binds the abort dialog. Only the button label is set from code.
 */
public class LogoutDialogBinding extends ProductActionBinding {
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor narrows
     * the value to bit 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.ic_close, 2);
        viewIdIndices.put(R.id.ic_product, 3);
        viewIdIndices.put(R.id.tv_title, 4);
        viewIdIndices.put(R.id.tv_desc, 5);
        viewIdIndices.put(R.id.btn_okey, 6);
    }


    public LogoutDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The table covers slots 2 to 6, the tagged button takes slot 1 and the root takes slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndices));
    }

    private LogoutDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the tagged button, goes in as the action button. Slots 2 to 6 come from the
        // table, so the count is 7.
        super(bindingComponent, root, 0, (A101Button) bindings[1], (RoundableLayout) bindings[6],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5]);
        // Tags are cleared only on the button and the root; the table views are left as they are.
        this.cancelButton.setTag((Object)null);
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag((Object)null);
        // Tagging the root with this binding lets the library find the instance from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 is the first pass only, since this layout has no variables and the label never
            // changes after that.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and false after that,
            // because nothing sets the flag again.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1 is set only in the constructor, so this block runs exactly once.
        if((dirtyFlags & 1L) != 0L) {
            A101Button button = this.cancelButton;
            // The abort text resource is applied to the same button passed in both positions.
            ButtonBindingAdapters.bindButtonText(button, R.string.txt_abort, button, true);
        }
    }
}
