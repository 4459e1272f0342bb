/*
 * Concrete binding for a notifications screen with a title text, a RecyclerView list and a
 * not-found text. The public constructor has ViewDataBinding.mapBindings collect four views, the
 * root at index 0 plus the three ids in sViewIdIndexes, and hands them to ProductListBaseBinding.
 * It binds no variables, so executeBindings only clears mDirtyFlags, and hasPendingBindings
 * reports true until that first pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a101.plus.R;

public class NotificationsBinding extends ProductListBaseBinding {

    public static final SparseIntArray sViewIdIndexes = new SparseIntArray();
    /**
     * The value -1L sets every bit. The constructor replaces it with 1L and executeBindings with
     * 0L, both under the instance lock.
     */
    public long mDirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    static {
        sViewIdIndexes.put(R.id.tv_title, 1);
        sViewIdIndexes.put(R.id.rv_notifications, 2);
        sViewIdIndexes.put(R.id.tv_notification_not_found, 3);
    }

    public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIdIndexes));
    }

    private NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewIdIndexes: 2 is the list, 3 the not-found text and 1 the title.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding find this instance from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so hasPendingBindings stays true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count is 0, so a change never calls
        // for a rebind.
        return false;
    }

}
