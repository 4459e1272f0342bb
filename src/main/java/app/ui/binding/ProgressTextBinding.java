/*
 * Binds a progress value, a plain label and a spannable label to a progress bar and two text
 * views. Each setter stores its value, sets one dirty bit (0x1 for progress, 0x2 for label text,
 * 0x4 for the spannable) and requests a rebind. executeBindings copies and clears the flags, then
 * pushes only the values whose own bit, or the initial bit 0x8, is set.
 */
package app.ui.binding;

import android.text.Spannable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.a101.plus.R;

/**
 * Special binding for progressbar version
 */
public class ProgressTextBinding extends ProgressBindingBase  {

    public long mDirtyFlags = -1L;

    public ProgressTextBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so binding tags in the layout locate every view, in four slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // the views are mapped once and handed to the base constructor
    private ProgressTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x8 is part of all three masks below, so the first pass applies every value,
            // nulls included.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Integer mProgress = this.mProgress;
        final String labelText = this.labelText;
        int progress = 0;
        final Spannable labelSpannable = this.labelSpannable;
        // Each mask is a property's own bit plus 0x8. For example, setLabelText alone yields 0x2,
        // which matches only 0xA, so only the subtitle is updated.
        final long progressDirty = mDirtyFlags & 0x9;
        if (progressDirty != 0) {
            // A null progress unboxes to 0, which leaves the bar empty.
            progress = ViewDataBinding.safeUnbox(mProgress);
        }
        final long labelTextDirty = mDirtyFlags & 0xA;
        final long spannableDirty = mDirtyFlags & 0xC;
        if (progressDirty != 0) {
            this.progressBar.setProgress(progress);
        }
        if (spannableDirty != 0) {
            // The spannable label goes to titleView and the plain label to subtitleView.
            TextBindingAdapter.setText(this.titleView, labelSpannable);
        }
        if (labelTextDirty != 0) {
            TextBindingAdapter.setText(this.subtitleView, labelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setProgress(Integer progress) {
        this.mProgress = progress;
        synchronized(this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        synchronized(this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(56);
        this.requestRebind();
    }

    @Override
    public void setLabelSpannable(Spannable labelSpannable) {
        this.labelSpannable = labelSpannable;
        synchronized(this) {
            this.mDirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(86);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }
}
