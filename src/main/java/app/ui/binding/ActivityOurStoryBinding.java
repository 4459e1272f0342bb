/*
 * Binds the our-story layout. mapBindings finds the icon and two text views by id, the root scroll
 * view has its tag cleared, and the binding registers itself on the root. setViewModel stores the
 * settings view model and sets bit 0x1. executeBindings only clears the flags, so no view is
 * updated from the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;

/** Binding for activity_our_story: a static story text; the view model is only held. */
public class ActivityOurStoryBinding extends OurStoryBinding {

    /**
     * Slots 1 to 3 hold the icon, title and description, and slot 0 is the root, which is why the
     * array size below is 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
    }
    public SettingsViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public ActivityOurStoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityOurStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 marks the initial pass, and bit 0x1 is set by setViewModel; either keeps
            // hasPendingBindings true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks before scheduling the rebind.
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does, and that is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
