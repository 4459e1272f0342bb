/*
 * Binds a circular progress layout whose one variable, title, is used as the image URL for the
 * logo view. setTitle marks bit 1 and asks for a rebind, and the constructor marks bit 2 so the
 * first pass runs. executeBindings snapshots and clears the flags under the lock, then loads the
 * image when either bit was set. The view-id map and mapBindings place each view in a 14-slot
 * array that the private constructor passes to ComponentA101CircleProgressBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import app.binding.adapters.ImageViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public class ProgressBinding extends ComponentA101CircleProgressBinding {
    public long dirtyFlags = -1L;
    /**
     * Slots 2 to 13 come from view ids; slot 1, the logo image, is not listed here, and slot 0 is
     * the root.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.shimmerFrameLayout, 2);
        viewIdIndices.put(R.id.tv_progress, 3);
        viewIdIndices.put(R.id.cl_right_punch, 4);
        viewIdIndices.put(R.id.cl_dummy_right_punch, 5);
        viewIdIndices.put(R.id.cl_right, 6);
        viewIdIndices.put(R.id.shimmerFrameLayout2, 7);
        viewIdIndices.put(R.id.pb_progress, 8);
        viewIdIndices.put(R.id.pb_progress_yellow, 9);
        viewIdIndices.put(R.id.rl_right, 10);
        viewIdIndices.put(R.id.scrollview, 11);
        viewIdIndices.put(R.id.tv_progress_text, 12);
        viewIdIndices.put(R.id.tv_progress_text2, 13);
    }


    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdIndices));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (RelativeLayout) bindings[6],
                (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[1], (ProgressBar) bindings[8],
                (ProgressBar) bindings[9], (RoundableLayout) bindings[10], (NestedScrollView) bindings[11],
                (ShimmerFrameLayout) bindings[2], (ShimmerFrameLayout) bindings[7], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13]);
        // Clears the view tags used to locate the logo and the root during mapping.
        this.logoImage.setTag((Object)null);
        LinearLayout rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // 28 is the property id reported to listeners for title.
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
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

        // title is read after the flag snapshot, so a setTitle that runs during this pass sets bit
        // 1 again and the next pass picks it up.
        String imageUrl = this.title;
        // Mask 3 covers both bits; for example the constructor's flag 2 gives 2 & 3 = 2, so the
        // first pass runs even before any title is set.
        if((dirtyFlags & 3L) != 0L) {
            AppCompatImageView view = this.logoImage;
            Intrinsics.checkNotNull(view, "view");
            // A null title skips the load and leaves whatever image the view already shows.
            if(imageUrl != null) {
                ImageViewExtKt.loadImage(view, imageUrl, null);
            }
        }
    }
}
