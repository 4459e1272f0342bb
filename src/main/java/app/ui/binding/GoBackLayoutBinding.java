/*
 * Binding for a layout with a container, two guidelines and a rounded go-back area, with no bound
 * variables or observables. It only locates the views, clears the container's tag and registers
 * itself on the root. executeBindings just clears the dirty flags, so hasPendingBindings is true
 * only until the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class GoBackLayoutBinding extends RoundedFrameBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views are located by id, while slot 0, the container, is located through its
        // tag.
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.rl_go_back, 3);
    }
    public long mDirtyFlags = -1L;

    public GoBackLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GoBackLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (RoundableLayout) bindings[3]
                );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Set to 1 so that the binding reports pending work until the first
                // executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so clearing the flags is all that a pass does.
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
        return false;
    }
}
