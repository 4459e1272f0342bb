/*
 * Wires the splash layout's root RelativeLayout, a ConstraintLayout, an animation view and a
 * FrameLayout into the generated binding base class, and binds no data to them. The public
 * constructor maps the view tree into a four-slot array, and the private one hands slots 1 to 3 to
 * the superclass. executeBindings only clears the dirty flags that hasPendingBindings reads, and
 * both touch mDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.airbnb.lottie.LottieAnimationView;
import com.cyrizo.a101.app.ui.splash.SplashViewModel;

/**
 * Splash binding with no data-driven views; it only resolves views by id for the base class.
 */
public class SplashBindingImpl extends SplashBinding {

    /**
     * Maps each view id to its slot index in the array that mapBindings fills, and the private
     * constructor reads slots 1 to 3 by these indexes.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
        // Slots 1 to 3 come from ids and slot 0 is the root, which is why four slots are
        // collected.
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }

    // status bits
    public long mDirtyFlags = -1L;

    public SplashBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four slots, and null is passed for included layouts, so none are expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later binding lookup on the same view return
        // this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The pending bit only makes hasPendingBindings report true until the first pass
            // clears it.
            mDirtyFlags = 2L;
        }
        // Schedules the first executeBindings pass, which clears the pending bit.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; clearing the flags is all that marks this pass as done.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between construction and the first executeBindings, because nothing else
            // in this class sets mDirtyFlags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
        // No observable fields are watched, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
    }
}
