/*
 * Binds the animated splash layout, which has no bound variables. The constructor receives a
 * five-slot view array from mapBindings and passes the Lottie view, the image, the two text views
 * and the root layout to LottieBinding. It then marks the binding dirty and schedules a rebind.
 * executeBindings only clears the dirty flags, and hasPendingBindings reports whether that has
 * happened yet.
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
import com.airbnb.lottie.LottieAnimationView;

public class AnimatedSplashBindingImpl extends LottieBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 holds the
     * root and is not listed here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appCompatImageView, 1);
        viewIdMap.put(R.id.animation_view, 2);
        viewIdMap.put(R.id.appCompatTextView, 3);
        viewIdMap.put(R.id.appCompatTextView2, 4);
    }

    /**
     * Bit set of pending rebind work. After construction it is read and written only inside
     * synchronized(this).
     */
    public long dirtyFlags;

    public AnimatedSplashBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The array needs 5 slots: the root at index 0 plus the four mapped ids at indexes 1 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private AnimatedSplashBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (LottieAnimationView) views[2], (AppCompatImageView) views[1], (AppCompatTextView) views[3], (AppCompatTextView) views[4], (ConstraintLayout) views[0]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag this layout uses. While it is set, hasPendingBindings returns
            // true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so there is never a change
        // to report.
        return false;
    }
}
