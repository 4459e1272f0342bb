/*
 * Binds one onboarding page. The position chooses which of the seven indicator images are visible,
 * and the OnboardingState fills the icon and three text views. Each setter stores its value, sets
 * its own dirty bit, notifies the property id and requests a rebind. executeBindings snapshots and
 * clears the bits, computes values only for the dirty groups and applies only those groups. Bit 4
 * marks the first pass and belongs to both group masks, so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import app.binding.adapters.ViewExtKt;

import state.OnboardingState;

public class OnboardingPageBindingImpl extends OnboardingPageBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 12 to 14 are found by id. Slots 1 to 11 (icon, indicators and texts) are not in
        // this map but are still read by the constructor.
        viewIdMap.put(com.a101.plus.R.id.guideline, 12);
        viewIdMap.put(com.a101.plus.R.id.iv_background, 13);
        viewIdMap.put(com.a101.plus.R.id.cl_onboarding, 14);
    }

    public long dirtyFlags;

    public OnboardingPageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Fifteen slots, indexes 0 to 14.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, viewIdMap));
    }

    private OnboardingPageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Slot 14 is the onboarding container and slot 12 the guideline, both only passed up. The
        // texts come from slots 11, 10 and 9 as subtitle, title and caption.
        super(dataBindingComponent, view, 0, (ConstraintLayout) views[14], (ConstraintLayout) views[0], (Guideline) views[12], (AppCompatImageView) views[13], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (AppCompatImageView) views[1], (AppCompatTextView) views[11], (AppCompatTextView) views[10], (AppCompatTextView) views[9]);
        this.dirtyFlags = -1;
        this.root.setTag((Object) null);
        this.indicator1.setTag((Object) null);
        this.indicator2.setTag((Object) null);
        this.indicator3.setTag((Object) null);
        this.indicator4.setTag((Object) null);
        this.indicator5.setTag((Object) null);
        this.indicator6.setTag((Object) null);
        this.indicator7.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.title.setTag((Object) null);
        this.caption.setTag((Object) null);
        view.setTag(com.a101.plus.R.id.dataBinding, this);
        synchronized (this) {
            // 4 is the first-pass bit. The masks 5 and 6 both include it, so the first pass binds
            // position and state even if no setter ran.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        boolean isThirdPage;
        boolean isFirstPage;
        int iconRes;
        String captionText;
        String subtitleText;
        String titleText;
        Integer iconValue;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer currentPosition = this.position;
        OnboardingState currentState = this.state;
        // Flag 1: position changed, flag 2: state changed, flag 4: first binding pass.
        long positionFlags = flags & 5;
        // isSecondPage is initialised here; the other two are assigned in both branches, so all
        // three are definitely set before use.
        boolean isSecondPage = false;
        if (positionFlags != 0) {
            // safeUnbox maps null to 0. For example, position 1 makes only isSecondPage true, and
            // position 3 or above makes all three false, so the seven indicators all receive
            // false.
            int page = ViewDataBinding.safeUnbox(currentPosition);
            isFirstPage = page == 0;
            isSecondPage = page == 1;
            isThirdPage = page == 2;
        } else {
            isThirdPage = false;
            isFirstPage = false;
        }
        long stateFlags = flags & 6;
        if (stateFlags != 0) {
            // A null state yields null texts and a null image id.
            if (currentState != null) {
                captionText = currentState.desc;
                iconValue = currentState.imageResId;
                titleText = currentState.title;
                subtitleText = currentState.subtitle;
            } else {
                captionText = null;
                titleText = null;
                iconValue = null;
                subtitleText = null;
            }
            // A missing image id unboxes to resource 0.
            iconRes = ViewDataBinding.safeUnbox(iconValue);
        } else {
            titleText = null;
            subtitleText = null;
            captionText = null;
            iconRes = 0;
        }
        // Each indicator gets its page's flag, true or false, so switching pages turns the old
        // group off and the new group on in one pass.
        if (positionFlags != 0) {
            ViewExtKt.setVisible(this.indicator1, isFirstPage);
            ViewExtKt.setVisible(this.indicator2, isFirstPage);
            ViewExtKt.setVisible(this.indicator3, isSecondPage);
            ViewExtKt.setVisible(this.indicator4, isSecondPage);
            ViewExtKt.setVisible(this.indicator5, isSecondPage);
            ViewExtKt.setVisible(this.indicator6, isThirdPage);
            ViewExtKt.setVisible(this.indicator7, isThirdPage);
        }
        if (stateFlags != 0) {
            this.icon.setImageResource(iconRes);
            TextBindingAdapter.setText(this.subtitle, subtitleText);
            TextBindingAdapter.setText(this.title, titleText);
            TextBindingAdapter.setText(this.caption, captionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setState(OnboardingState state) {
        this.state = state;
        synchronized (this) {
            // Bit 2 is in mask 6 only, so a state change rebinds the icon and texts but leaves the
            // indicators alone.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 1 is in mask 5 only. Several setter calls before the next pass collapse into one
            // pass that reads the latest value.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
