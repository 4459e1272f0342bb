/*
 * Holds the close icon and the title and description text views of the winner dialog layout, found
 * through mapBindings with the id table, along with a dirty flag that only records the initial
 * rebind. Callers reach the views through the public final fields. executeBindings only clears the
 * flag, and onFieldChange never marks a change.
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

/** Binding for punch_winner_dialog; it declares no variables, the dialog code fills the views. */
public class PunchWinnerDialogBinding extends BaseDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
    }
    public final AppCompatImageView icClose;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvDescription;
    public long mDirtyFlags = -1L;

    public PunchWinnerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root and 1 to 3 from sViewsWithIds, so the count must stay one
        // above the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PunchWinnerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icClose = (AppCompatImageView) bindings[1];
        this.tvTitle = (AppCompatTextView) bindings[2];
        this.tvDescription = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this instance on the root under the dataBinding key, so the same root resolves
        // back to it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, then false, since only the
            // constructor ever sets a bit.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
