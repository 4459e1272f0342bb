/*
 * Binds a layout with a view pager and a speaker image inside a root constraint layout, and binds
 * no values. The constructor maps the views by id, passes the image and pager to the base class
 * and schedules one pass, which only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.a101.plus.R;

public class ReelsSpeakerBinding extends PagerBindingBase  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Neither view carries a binding tag, so both are found by id and placed in slots 1 and 2
        // of the three-slot array.
        viewIds.put(R.id.reels_pager, 1);
        viewIds.put(R.id.iv_speaker, 2);
    }

    public ReelsSpeakerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ReelsSpeakerBinding.viewIds));
    }

    // the views are mapped once and handed to the base constructor
    private ReelsSpeakerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ViewPager2)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, and after this pass hasPendingBindings reports false.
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
