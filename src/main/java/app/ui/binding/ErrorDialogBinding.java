/*
 * Binds an error dialog layout to an ErrorModel. Setting the error marks the binding dirty and
 * requests a rebind. executeBindings later reads the model's title, description and button name
 * and writes them into the two text views and the button. Dirty state lives in one long bit set
 * guarded by the instance lock: bit 0x1 means a new error and bit 0x2 means the first full bind
 * queued by the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.a101.plus.R;
import com.cyrizo.a101.app.data.service.model.ErrorModel;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class ErrorDialogBinding extends ErrorBinding {

    /**
     * Maps the layout ids of the two views found by id, the line and the icon, to their slots 4
     * and 5 in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.line, 4);
        sViewIds.put(R.id.iv_icon, 5);
    }

    public ErrorDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View viewRoot) {
        // Six slots are filled from the root view: the root layout at 0, the three bound views at
        // 1 to 3, and the two id-mapped views at 4 and 5.
        this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 6, null, sViewIds));
    }

    // bindings holds the views found in the layout, indexed by binding position
    private ErrorDialogBinding(DataBindingComponent dataBindingComponent, View viewRoot, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(dataBindingComponent, viewRoot, 0, (A101Button) bindings[3], (AppCompatImageView) bindings[5], (RoundableLayout) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.btnOkey.setTag(null);
        ((RoundableLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-bind bit stays set, so the first executeBindings pass still updates
            // the views even if setError is never called.
            this.dirtyFlags = 0X2L;
        }
        this.requestRebind();
    }

    @Override
    public void setError(@Nullable ErrorModel errorVal) {
        this.error = errorVal;
        synchronized (this) {
            this.dirtyFlags |= 0X1L;
        }
        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object objectVal, int fieldChangeFlags) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsVal = 0L;
        synchronized (this) {
            dirtyFlagsVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorModel errorVal = this.error;
        String errorStringAdapterPluralsErrorTitle = null;
        String errorStringAdapterPluralsErrorDescription = null;
        String errorStringAdapterPluralsErrorButtonName = null;
        // When bit 0x1 or 0x2 is set but the error is null, all three strings stay null and the
        // views below are written with null.
        if ((dirtyFlagsVal & 0X3L) != 0L) {
            if (errorVal != null) {
                errorStringAdapterPluralsErrorTitle = errorVal.getTitle();
                errorStringAdapterPluralsErrorDescription = errorVal.getDescription();
                errorStringAdapterPluralsErrorButtonName = errorVal.getButtonName();
            }
        }
        if ((dirtyFlagsVal & 0X3L) != 0L) {
            // The button always receives the error's button name together with a fixed true state.
            A101Button.applyState(this.btnOkey, true, errorStringAdapterPluralsErrorButtonName);
            TextBindingAdapter.setText(this.titleView, errorStringAdapterPluralsErrorDescription);
            TextBindingAdapter.setText(this.messageView, errorStringAdapterPluralsErrorTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings clears the bits.
            return this.dirtyFlags != 0L;
        }
    }
}
