/*
 * Binds a home campaign card, driving its progress bar, the line limits and text of its two title
 * views, and a description view from four variables. Each setter stores its value, sets one dirty
 * bit and requests a rebind. executeBindings then takes the collected bits under the lock and
 * updates only the views whose mask matches. The constructor first maps the layout's views into
 * binding slots and schedules a first pass with the initial-bind bit set, so every view gets a
 * value once even if no setter runs.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.a101.plus.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrizo.a101.app.ui.common.components.home.ShapeType;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Binds one home campaign card: progress from the section index, text line limits from the shape
 * type, title and description.
 */
public class HomeSectionBindingImpl extends HomeSectionBinding {

    /**
     * Maps the ids of untagged layout views to their binding slots so mapBindings can place them
     * in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    /**
     * Bit layout: 0x1 description, 0x2 sectionIndex, 0x4 title, 0x8 homeItem, 0x10 initial bind;
     * executeBindings tests each variable's bit together with 0x10.
     */
    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Slots 5 to 15 are untagged views; with slots 0 to 4 that makes the 16 passed to
        // mapBindings.
        sViewIds.put(R.id.shimmerFrameLayout, 5);
        sViewIds.put(R.id.rl_shimmer, 6);
        sViewIds.put(R.id.rl_frequency, 7);
        sViewIds.put(R.id.rl_background, 8);
        sViewIds.put(R.id.iv_background, 9);
        sViewIds.put(R.id.tv_time, 10);
        sViewIds.put(R.id.rl_right_badge, 11);
        sViewIds.put(R.id.tv_right_badge, 12);
        sViewIds.put(R.id.rl_left_badge, 13);
        sViewIds.put(R.id.tv_left_badge, 14);
        sViewIds.put(R.id.iv_used_badge, 15);
    }

    public HomeSectionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View viewRoot) {
        // The 16 is the size of the bindings array, so every index cast in the private constructor
        // must be below it.
        this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 16, null, sViewIds));
    }

    // bindings holds the views found in the layout, indexed by binding position
    private HomeSectionBindingImpl(DataBindingComponent dataBindingComponent, View viewRoot, Object[] bindings) {
        // Slots 0 to 4 are the tagged views: 0 the root layout, 1 the progress bar, 2 textSix, 3
        // textTwo and 4 textOne. The rest come from sViewIds.
        super(dataBindingComponent, viewRoot, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[9], (ImageView) bindings[15], (ProgressBar) bindings[1], (RoundableLayout) bindings[8], (RoundableLayout) bindings[7], (RoundableLayout) bindings[13], (RoundableLayout) bindings[11], (RoundableLayout) bindings[6], (ShimmerFrameLayout) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2]);
        // Holding every bit set until the synchronized block narrows it to 0x10 makes
        // hasPendingBindings report true for the whole of construction.
        this.dirtyFlags = -1L;
        // The tagged views this class binds have their layout tags cleared once they are mapped.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textSix.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the view.
        viewRoot.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x10 is the initial-bind bit and is part of every mask in e(), so the first pass
            // sets all views.
            this.dirtyFlags = 0X10L;
        }
        // Schedules the first executeBindings pass, which sees only 0x10 and so sets every bound
        // view.
        this.requestRebind();
    }

    @Override
    public void setDescription(@Nullable Spannable descriptionVal) {
        this.description = descriptionVal;
        synchronized (this) {
            this.dirtyFlags |= 0X1L;
        }
        this.notifyPropertyChanged(86);
        this.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String titleVal) {
        this.title = titleVal;
        synchronized (this) {
            this.dirtyFlags |= 0X4L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public void setHomeItem(@Nullable ShapeType homeItemVal) {
        this.homeItem = homeItemVal;
        synchronized (this) {
            this.dirtyFlags |= 0X8L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public void setSectionIndex(@Nullable Integer sectionIndexVal) {
        this.sectionIndex = sectionIndexVal;
        synchronized (this) {
            this.dirtyFlags |= 0X2L;
        }
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object objectVal, int fieldChangeFlags) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsVal = 0L;
        synchronized (this) {
            dirtyFlagsVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read after the lock is released, so each pass uses whatever values are
        // current at that moment.
        Spannable descriptionVal = this.description;
        Integer sectionIndexVal = this.sectionIndex;
        String titleVal = this.title;
        ShapeType homeItemVal = this.homeItem;
        int titleProgressR = 0;
        if ((dirtyFlagsVal & 0X12L) != 0L) {
            // A null section index unboxes to 0, giving zero progress.
            titleProgressR = ViewDataBinding.safeUnbox(sectionIndexVal);
        }
        int homeItemHomeItemRectangle = 0;
        int textOneTextTextOneMinLinesAndroidMinLines = 0;
        int textOneTextTextOneMaxLinesAndroidMaxLines = 0;
        if ((dirtyFlagsVal & 0X18L) != 0L) {
            // Bits 0x20 to 0x100 record which shape branch was taken; no later check reads them.
            homeItemHomeItemRectangle = ((homeItemVal) == (ShapeType.RECTANGLE)) ? 0X1 : 0X0;
            if ((dirtyFlagsVal & 0X18L) != 0L) {
                if (homeItemHomeItemRectangle != 0X0) {
                    dirtyFlagsVal |= 0X40L;
                    dirtyFlagsVal |= 0X100L;
                } else {
                    dirtyFlagsVal |= 0X20L;
                    dirtyFlagsVal |= 0X80L;
                }
            }
            // Rectangle cards allow 1 to 3 lines; any other shape, including null, fixes text at
            // exactly 2 lines.
            textOneTextTextOneMinLinesAndroidMinLines = homeItemHomeItemRectangle != 0X0 ? 0X1 : 0X2;
            textOneTextTextOneMaxLinesAndroidMaxLines = homeItemHomeItemRectangle != 0X0 ? 0X3 : 0X2;
        }
        if ((dirtyFlagsVal & 0X12L) != 0L) {
            this.progressBar.setProgress(titleProgressR);
        }
        if ((dirtyFlagsVal & 0X18L) != 0L) {
            // Max lines is set before min lines, with both texts given the same limits.
            this.textOne.setMaxLines(textOneTextTextOneMaxLinesAndroidMaxLines);
            this.textOne.setMinLines(textOneTextTextOneMinLinesAndroidMinLines);
            this.textTwo.setMaxLines(textOneTextTextOneMaxLinesAndroidMaxLines);
            this.textTwo.setMinLines(textOneTextTextOneMinLinesAndroidMinLines);
        }
        if ((dirtyFlagsVal & 0X14L) != 0L) {
            TextBindingAdapter.setText(this.textOne, titleVal);
            TextBindingAdapter.setText(this.textTwo, titleVal);
        }
        if ((dirtyFlagsVal & 0X11L) != 0L) {
            TextBindingAdapter.setText(this.textSix, descriptionVal);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from any setter call until the next executeBindings clears the flags.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
