/*
 * Binds a layout whose root constraint layout holds a player view and has no bound values. The
 * constructor maps the views, passes the player view to the base class and schedules one binding
 * pass. That pass only clears the dirty flags, so hasPendingBindings reports true just until it
 * runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerViewBinding extends PlayerBindingBase  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The player view has an id but no binding tag, so this map places it in slot 1 of the
        // two-slot array.
        viewIds.put(R.id.playerView, 1);
    }

    public PlayerViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, PlayerViewBinding.viewIds));
    }

    // the views are mapped once and handed to the base constructor
    private PlayerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PlayerView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, and clearing the flags is all the pass does.
        synchronized(this) {
            this.mDirtyFlags = 0;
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
