/*
 * Binds a survey start screen whose only bound work is setting the start button's text from a
 * string resource. The constructor maps seven views, passes them to LabeledButtonBinding, marks
 * bit 1 and requests a rebind. executeBindings then clears the flags under the lock and, when bit
 * 1 was set, calls ButtonBindingAdapters.bindButtonText once.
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

public class SurveyStartBinding extends LabeledButtonBinding {
    public long dirtyFlags = -1L;
    /**
     * Slots 2 to 6 come from view ids; slot 1, the button, is not listed, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.appCompatImageView, 2);
        viewIdIndices.put(R.id.appCompatTextView, 3);
        viewIdIndices.put(R.id.appCompatTextView2, 4);
        viewIdIndices.put(R.id.appCompatTextView3, 5);
        viewIdIndices.put(R.id.tv_later, 6);
    }


    public SurveyStartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndices));
    }

    private SurveyStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (A101Button) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6]);
        // Clears the tags used to locate the button and the root during mapping.
        this.a101Button.setTag((Object)null);
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Nothing in this class sets bit 1 after construction, so the button text is bound only on
        // the first pass.
        if((dirtyFlags & 1L) != 0L) {
            A101Button a101Button = this.a101Button;
            ButtonBindingAdapters.bindButtonText(a101Button, R.string.survey_start_button, a101Button, true);
        }
    }
}
