/*
 * Builds the network-lost binding from an inflated root. mapBindings collects the views into an
 * array, and the private constructor casts them into the base fields. A single dirty bit then
 * drives one pass of executeBindings, which sets the button label. Nothing is observed, so later
 * passes change no view.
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

/**
 * Binds the network-lost screen. The only value set from code is the text of its action button.
 */
public class ActivityNetworkLostBindingImpl extends ActivityNetworkLostBinding {
    /**
     * Starts with every bit set; the constructor replaces it with 1 before the first rebind is
     * requested.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps layout view ids to binding slots so mapBindings can place the image and two text views
     * at indices 2 to 4.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.appCompatImageView, 2);
        viewIdIndices.put(R.id.appCompatTextView, 3);
        viewIdIndices.put(R.id.appCompatTextView2, 4);
    }


    public ActivityNetworkLostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 0 and 1 are the root and the tagged button. Slots 2 to 4 come from the table,
        // giving 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private ActivityNetworkLostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (A101Button) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        // Clears the layout tags that mapBindings used to locate the button and the root.
        this.actionButton.setTag((Object)null);
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag((Object)null);
        // Stores this binding on the root under the dataBinding id so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 marks the first pass. After that the label is never rebound, because no setter
            // sets the flag again.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Always false: the local field count passed up is 0, so no observable is registered to
        // report a change.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a request arriving during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if((dirtyFlags & 1L) != 0L) {
            A101Button button = this.actionButton;
            // Hands the button twice, the error label resource and true to bindButtonText; only
            // the first pass reaches this call.
            ButtonBindingAdapters.bindButtonText(button, R.string.error_button_text, button, true);
        }
    }
}
