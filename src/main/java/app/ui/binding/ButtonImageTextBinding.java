/*
 * Binds a layout of a button, an image and two text views, and the only value it binds is the
 * txt_try_again string resource on the button. The public constructor finds the views with the
 * data binding library's mapBindings, and the private one hands them to the base class, clears
 * their binding tags and marks the binding dirty. One dirty bit, set only in the constructor,
 * drives executeBindings, so the label is applied on the first binding pass and later passes
 * change nothing.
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

public class ButtonImageTextBinding extends FragmentSplashErrorBinding {

    /**
     * Places the three views that have ids but no binding tag in slots 2 to 4 of the mapped array;
     * slot 0 is the root and slot 1 the tagged button.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appCompatImageView, 2);
        viewIds.put(R.id.appCompatTextView, 3);
        viewIds.put(R.id.appCompatTextView2, 4);
    }

    public ButtonImageTextBinding(DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // the views are mapped once and handed to the base constructor
    private ButtonImageTextBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (A101Button)bindings[1],
                (AppCompatImageView)bindings[2],
                (AppCompatTextView)bindings[3],
                (AppCompatTextView)bindings[4]);
        this.a101Button.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x1 is the only dirty bit this class uses; requestRebind then schedules a pass
            // that calls executeBindings.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a flag set during the pass is
            // kept for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((mDirtyFlags & 0x1) != 0x0) {
            final A101Button button = this.a101Button;
            ButtonBindingAdapters.bindButtonText(button, R.string.txt_try_again, button, true);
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
