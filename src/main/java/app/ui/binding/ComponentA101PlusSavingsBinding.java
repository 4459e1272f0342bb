/*
 * Builds the savings card binding. mapBindings returns 21 views: slots 1 to 8 hold the eight text
 * views, and slots 9 to 20 hold the layout pieces found by id. The private constructor passes them
 * to the base class in its parameter order. Each of the four setters stores a pair, sets its own
 * bit and requests a rebind. executeBindings then copies and clears the flags and rewrites only
 * the two text views whose pair changed, and a null pair writes null to both of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import kotlin.Pair;

/**
 * Binding for component_a101_plus_savings: the four string pairs (labels, values, hints, errors)
 * fill the card's eight text views, first then second of each pair. Flag bits: 0x1 labels, 0x2
 * values, 0x4 hints, 0x8 errors, 0x10 the initial full pass.
 */
public class ComponentA101PlusSavingsBinding extends SummaryBinding {

    /**
     * Only ids for slots 9 to 20 are listed; slots 0 to 8 are the root and the text views, located
     * by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 9);
        sViewsWithIds.put(R.id.cl_home_delivery, 10);
        sViewsWithIds.put(R.id.image_view13, 11);
        sViewsWithIds.put(R.id.image_view5, 12);
        sViewsWithIds.put(R.id.image_view10, 13);
        sViewsWithIds.put(R.id.view4, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.ll_amount, 16);
        sViewsWithIds.put(R.id.ll_cart, 17);
        sViewsWithIds.put(R.id.ll_cancel_sub, 18);
        sViewsWithIds.put(R.id.ll_coupon, 19);
        sViewsWithIds.put(R.id.card, 20);
    }
    public long mDirtyFlags = -1L;

    public ComponentA101PlusSavingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ComponentA101PlusSavingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the layout views first and the text views last, so the casts
        // start at index 9 even though the text views hold the lower slots.
        super(bindingComponent, root, 0, (Guideline) bindings[9], (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[13],
                (View) bindings[14], (View) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17],
                (LinearLayout) bindings[18], (LinearLayout) bindings[19], (RoundableLayout) bindings[20],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout tags on the eight text views that mapBindings located by tag.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.amountView.setTag(null);
        this.footerView.setTag(null);
        this.badgeView.setTag(null);
        this.footerValueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x10 alone is enough for the first pass, because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setLabels(Pair<String, String> labels) {
        this.labels = labels;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks, then schedules the pass that writes the new labels.
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void setValues(Pair<String, String> values) {
        this.values = values;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public void setHints(Pair<String, String> hints) {
        this.hints = hints;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setErrors(Pair<String, String> errors) {
        this.errors = errors;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after setValues alone the flags are 0x2. 0x2 & 0x11 is 0, so labels are
        // skipped; 0x2 & 0x12 is 0x2, so values are rewritten; the hint and error masks also give
        // 0.
        if ((dirtyFlags & 0x11L) != 0L) {
            // labels fill titleView and then subtitleView; the other pairs follow the same
            // first-then-second order into their own two views.
            bindPair(labels, titleView, subtitleView);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            bindPair(values, labelView, valueView);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            bindPair(hints, amountView, footerView);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            bindPair(errors, badgeView, footerValueView);
        }
    }

    /**
     * Writes through TextViewBindingAdapter.setText, which leaves a view untouched when the new
     * text equals its current text.
     */
    private static void bindPair(Pair<String, String> pair, AppCompatTextView first, AppCompatTextView second) {
        // A null pair clears both views by passing null for each side.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(first, pair != null ? pair.getFirst() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(second, pair != null ? pair.getSecond() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so nothing is registered that could send a
        // change.
        return false;
    }
}
