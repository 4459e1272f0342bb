/*
 * Concrete binding for the cancel dialog layout. The public constructor has the library collect
 * the layout's eight views into an array. The private constructor casts them into the base fields,
 * marks the binding dirty and schedules a pass. executeBindings then applies the OK button's
 * initial state. No variables or observables exist, so field changes never cause work.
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

public class CancelDialogBinding extends CancelDialogBaseBinding {

    /**
     * Maps ids of views that are looked up by id to their slots in the bindings array. Slots 0 and
     * 1, the root and the OK button, carry binding tags instead.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Bit set of pending work, read and written only while synchronized on this. Bit 1 is the
     * initial bind.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.line, 2);
        sparseIntArray.put(R.id.iv_icon, 3);
        sparseIntArray.put(R.id.tv_title, 4);
        sparseIntArray.put(R.id.tv_message, 5);
        sparseIntArray.put(R.id.btn_cancel, 6);
        sparseIntArray.put(R.id.btn_cancel_text, 7);
    }

    public CancelDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // 8 is the slot count, covering indexes 0 to 7 and matching the highest mapped index, 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewsWithIds));
    }

    // Receives the views found for the layout, indexed as in viewsWithIds.
    private CancelDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is the OK button. Slot 2, the line view, fills the second RoundableLayout
        // parameter, which the base does not keep.
        super(dataBindingComponent, view, 0, (RoundableLayout) bindings[6], (AppCompatTextView) bindings[7], (A101Button) bindings[1], (AppCompatImageView) bindings[3], (RoundableLayout) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1L;
        // The tags that let mapBindings find these views are cleared once the views are found.
        this.btnOkey.setTag(null);
        ((RoundableLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be fetched from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 1 before requestRebind makes the first executeBindings apply the button
            // state.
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
        // Bit 1 is set only by the constructor, so the button state is applied on the first pass
        // only.
        if ((flags & 1) != 0) {
            A101Button.applyState(this.btnOkey, true, null);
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
        // Nothing is registered for observation, so no change can mark the binding dirty.
        return false;
    }
}
