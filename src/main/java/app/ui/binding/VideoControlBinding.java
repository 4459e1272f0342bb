/*
 * Wires the video player's control layout into the fields of PlayerControlsBinding without binding
 * any data. The public constructor gathers the sixteen views by id and tag. The private one casts
 * them into the superclass in its own parameter order, tags the root with this binding and
 * requests one pass. That pass only clears mDirtyFlags, so from then on hasPendingBindings reports
 * false; the flags are touched only under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Controller layout binding with no expressions; it only hands the sixteen views to the
 * superclass.
 */
public class VideoControlBinding extends PlayerControlsBinding  {

    /**
     * Each value is an index into the bindings array; the constructor casts must use the same
     * indices, so adding a view means updating both places.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_controller, 1);
        sViewsWithIds.put(R.id.exo_rew, 2);
        sViewsWithIds.put(R.id.exo_play, 3);
        sViewsWithIds.put(R.id.exo_pause, 4);
        sViewsWithIds.put(R.id.exo_ffwd, 5);
        sViewsWithIds.put(R.id.exo_progress, 6);
        sViewsWithIds.put(R.id.ll_volume, 7);
        sViewsWithIds.put(R.id.iv_sound, 8);
        sViewsWithIds.put(R.id.sb_videoVolume, 9);
        sViewsWithIds.put(R.id.ll_replay, 10);
        sViewsWithIds.put(R.id.iv_replay, 11);
        sViewsWithIds.put(R.id.exo_position, 12);
        sViewsWithIds.put(R.id.tv_slash, 13);
        sViewsWithIds.put(R.id.exo_duration, 14);
        sViewsWithIds.put(R.id.exo_fullscreen_icon, 15);
    }
    /**
     * All bits set until the constructor replaces the value with the single bit 1.
     */
    public long mDirtyFlags = -1L;

    public VideoControlBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at index 0 plus the fifteen ids, 1 through 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private VideoControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order differs from index order, so each cast names its slot
        // explicitly.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[14]
                , (ImageButton) bindings[5]
                , (ImageView) bindings[15]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[3]
                , (TextView) bindings[12]
                , (DefaultTimeBar) bindings[6]
                , (ImageButton) bindings[2]
                , (ImageView) bindings[11]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[7]
                , (SeekBar) bindings[9]
                , (TextView) bindings[13]
                );
        // The container (slot 0) is located through its binding tag, which is cleared once the
        // slot is filled.
        this.container.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Requests the first pass even though e only clears the flags.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No view is touched here; clearing the flags under the lock is the whole pass, so nothing
        // changes on screen.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between construction and the first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field change ever calls for a rebind.
        return false;
    }
}
