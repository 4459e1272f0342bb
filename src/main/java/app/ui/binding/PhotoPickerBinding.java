/*
 * Binds a photo-picker dialog layout that has no bound variables. The public constructor maps the
 * inflated views into an 11-slot array, and the private one hands those views to
 * DialogImageChooserBinding. executeBindings only clears the pending flag. Binding state is one
 * dirty-flag word guarded by synchronizing on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class PhotoPickerBinding extends DialogImageChooserBinding {
    public long dirtyFlags = -1L;
    /**
     * Maps layout view ids to their slot in the bindings array; slot 0 is the root, which has no
     * entry here.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.rl_top, 1);
        viewIdIndices.put(R.id.tv_title, 2);
        viewIdIndices.put(R.id.divider_1, 3);
        viewIdIndices.put(R.id.tv_remove_image, 4);
        viewIdIndices.put(R.id.divider_2, 5);
        viewIdIndices.put(R.id.tv_take_photo, 6);
        viewIdIndices.put(R.id.divider_3, 7);
        viewIdIndices.put(R.id.tv_select_photo, 8);
        viewIdIndices.put(R.id.divider_4, 9);
        viewIdIndices.put(R.id.tv_cancel, 10);
    }


    public PhotoPickerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 covers the root in slot 0 plus the ten ids above in slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndices));
    }

    private PhotoPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (View) bindings[5], (View) bindings[7],
                (View) bindings[9], (RoundableLayout) bindings[1], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[2]);
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 is the only flag this binding uses; setting it makes hasPendingBindings return
            // true until the first executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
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
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
