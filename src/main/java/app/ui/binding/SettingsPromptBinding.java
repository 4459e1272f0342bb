/*
 * Concrete binding for a prompt with an icon, two texts and an action button. Construction maps
 * five views, clears the tags, sets bit 1 and requests a pass. executeBindings sets the button
 * text from the go-to-settings string when that bit is set. No setters or observed fields exist,
 * so no later pass does anything.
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

public class SettingsPromptBinding extends BaseButtonBinding {

    /**
     * The icon and both texts are found by id at slots 2 to 4. Slot 0, the root, and slot 1, the
     * button, are tagged.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appCompatImageView, 2);
        sparseIntArray.put(R.id.appCompatTextView, 3);
        sparseIntArray.put(R.id.appCompatTextView2, 4);
    }

    public SettingsPromptBinding(DataBindingComponent dataBindingComponent, View view) {
        // 5 slots, indexes 0 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewsWithIds));
    }

    // Receives the views found for the layout, indexed as in viewsWithIds.
    private SettingsPromptBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base receives the button, icon and the two texts from slots 1 to 4, in slot order.
        super(dataBindingComponent, view, 0, (A101Button) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only bit this class uses, and it drives its single binding step.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs on the initial pass only, because nothing else sets bit 1.
        if ((flags & 1) != 0) {
            A101Button button = this.actionButton;
            ButtonBindingAdapters.bindButtonText(button, R.string.txt_go_settings, button, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }
}
