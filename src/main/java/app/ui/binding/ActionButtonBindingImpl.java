/*
 * sViewIds tells mapBindings which slot each id-only view fills, and the constructor passes slots
 * 1 to 5 to the base class. The dirty field starts at 0x1, and executeBindings reads and clears it
 * under the lock, writing the button text only when that bit was present. No setter or observed
 * field sets a bit again, so binding happens once per instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;

/**
 * Binds the delete-account confirmation; only the action button is bound, with a fixed label
 * string.
 */
public class ActionButtonBindingImpl extends ActionButtonBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Slots 2 to 5 are untagged views; slot 0 is the root and slot 1 the action button, 6 in
        // all.
        sViewIds.put(R.id.appCompatImageView, 2);
        sViewIds.put(R.id.appCompatTextView, 3);
        sViewIds.put(R.id.tv_desc, 4);
        sViewIds.put(R.id.tv_cancel, 5);
    }

    public ActionButtonBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View viewRoot) {
        // Six slots in all: the root, the tagged button and the four views listed in sViewIds.
        this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 6, null, sViewIds));
    }

    // bindings holds the views found in the layout, indexed by binding position
    private ActionButtonBindingImpl(DataBindingComponent dataBindingComponent, View viewRoot, Object[] bindings) {
        // Slots 5 and 4 go in that order, so the base class gets tv_cancel before tv_desc.
        super(dataBindingComponent, viewRoot, 0, (A101Button) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.a101Button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding id.
        viewRoot.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial-bind bit exists, so e() sets the button text once and there are no
            // setters to mark it dirty again.
            this.dirtyFlags = 0X1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object objectVal, int fieldChangeFlags) {
        // Returning false means no field change ever requests another pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsVal = 0L;
        synchronized (this) {
            dirtyFlagsVal = this.dirtyFlags;
            // Cleared before the button is bound, so a rebind request made meanwhile keeps its
            // bit.
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlagsVal & 0X1L) != 0L) {
            ButtonBindingAdapters.bindButtonText(this.a101Button, R.string.delete_account_button_continue, this.a101Button, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, then false for good.
            return this.dirtyFlags != 0L;
        }
    }
}
