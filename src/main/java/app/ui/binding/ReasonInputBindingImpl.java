/*
 * Binds the reason input layout. It locates the submit button, text container, edit text and
 * title, and passes them to the ReasonInputBinding base. On the first executeBindings pass it
 * gives the button its continue text through ButtonBindingAdapters. No variables or observables
 * are bound, so the constructor's bit 1 is the only flag ever set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * The btnNext field used in the constructor and in executeBindings is inherited from
 * ReasonInputBinding, which receives it in the super call.
 */
public class ReasonInputBindingImpl extends ReasonInputBinding  {

    /**
     * The indexes here must stay below the 5 slots requested from mapBindings in the public
     * constructor.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit 0x1 is the initial bind only; the layout has no variables.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.rl_text_container, 3);
        viewIds.put(R.id.tv_reason, 4);
    }

    public ReasonInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 1, the submit button, is found by tag; slots 2 to 4 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ReasonInputBindingImpl.viewIds));
    }

    // the views are mapped once and handed to the base constructor
    private ReasonInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit text comes from slot 4 and the title text from slot 2, matching the base
        // argument order, not slot order.
        super(bindingComponent, root, 0, (A101Button)bindings[1], (RoundableLayout)bindings[3], (AppCompatEditText)bindings[4], (AppCompatTextView)bindings[2]);
        // Clearing the button's tag after lookup removes the binding marker it carried in the
        // layout.
        this.btnNext.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a flag set while the views
            // are being written waits for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((mDirtyFlags & 0x1) != 0x0) {
            final A101Button btnNext = this.btnNext;
            // The continue text is set on the first pass only, with the last flag false where the
            // try-again button passes true.
            ButtonBindingAdapters.bindButtonText(btnNext, R.string.delete_account_button_continue, btnNext, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }
}
