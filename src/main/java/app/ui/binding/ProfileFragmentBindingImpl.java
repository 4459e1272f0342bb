/*
 * Binds the profile screen from values held in its base class: the survey-enabled flag, the
 * subtitle, the badge count and the name. A ProfileFragment set as the model receives every click.
 * Each setter writes a superclass field, sets its dirty bit, notifies its property id and requests
 * a rebind. executeBindings takes and clears the flags under the lock, then derives layout
 * visibility, initials from the subtitle and the survey rate. On the first pass it also attaches
 * eight click listeners, whose ids come back through _internalCallbackOnClick to the model's
 * onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtKt;
import app.ui.profile.ProfileFragment;
import adapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.StringConcatUtil;

import com.a101.plus.R;
import com.airbnb.lottie.LottieAnimationView;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileItemComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileSurveyComponent;
import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel;
import com.cyrizo.a101.generated.callback.OnClickListener;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Binding for the profile screen. Bit 0x100 is the first pass; 1, 4, 8 and 0x40 track mEnabled,
 * mSubtitle, badge count and name, and 2 marks the mModel.
 */
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding tag; slots 0 to 12 come from the layout's tags.
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.rl_profile, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.animation_view, 16);
    }

    /**
     * Not among the base-class views; it is read from slot 3 in the constructor.
     */
    public final ConstraintLayout rootLayout;

    /**
     * There is one listener per clickable view. All are created in the constructor and attached
     * only on the first-pass branch of executeBindings.
     */
    public final View.OnClickListener personalInfoClickListener;

    public final View.OnClickListener loginClickListener;

    public final View.OnClickListener surveyClickListener;

    public final View.OnClickListener uploadClickListener;

    public final View.OnClickListener settingsClickListener;

    public final View.OnClickListener exitClickListener;

    public final View.OnClickListener transactionHistoryClickListener;

    public final View.OnClickListener profileSurveyClickListener;

    /**
     * -1 sets every bit until the constructor narrows it to the first-pass bit.
     */
    public long dirtyFlags = -1L;

    public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: indices 0 to 16, the highest being the animation view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[16], (A101Button) bindings[2],
                (A101ProfileItemComponent) bindings[9], (A101ProfileItemComponent) bindings[11],
                (A101ProfileSurveyComponent) bindings[12], (A101ProfileItemComponent) bindings[10],
                (Guideline) bindings[13], (ImageView) bindings[4], (ImageView) bindings[6],
                (LinearLayout) bindings[1], (RoundableLayout) bindings[14], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[15]);
        this.actionButton.setTag(null);
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.surveyItem.setTag(null);
        this.thirdItem.setTag(null);
        this.ivProfile.setTag(null);
        this.ivProfilePlus.setTag(null);
        this.contentLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.tvNameFirstCharacters.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener carries an id that _internalCallbackOnClick switches on; the numbers must
        // stay unique and match the cases there.
        this.personalInfoClickListener = new OnClickListener(this, 5);
        this.loginClickListener = new OnClickListener(this, 1);
        this.surveyClickListener = new OnClickListener(this, 8);
        this.uploadClickListener = new OnClickListener(this, 4);
        this.settingsClickListener = new OnClickListener(this, 7);
        this.exitClickListener = new OnClickListener(this, 3);
        this.transactionHistoryClickListener = new OnClickListener(this, 6);
        this.profileSurveyClickListener = new OnClickListener(this, 2);
        synchronized (this) {
            // Only the first-pass bit is set, but every mask below includes 0x100, so the first
            // pass binds all values.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observed field ever reports a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The superclass values are read once per pass, after the flags are taken.
        Boolean mEnabled = super.mEnabled;
        String mSubtitle = super.mSubtitle;
        Integer mBadgeCount = super.mBadgeCount;
        boolean surveyEnabled = false;
        String compositeText = null;
        boolean surveyDisabled = false;
        String firstLetter = null;
        int badgeValue = 0;
        if ((0x101L & flags) != 0L) {
            // A null mEnabled value unboxes to false, which shows contentLayout and hides
            // rootLayout.
            surveyEnabled = safeUnbox(mEnabled);
            surveyDisabled = !surveyEnabled;
        }
        long mask104 = 0x104L & flags;
        // Needs the subtitle bit or the first-pass bit, and also a non-null subtitle; otherwise
        // the fallbacks further down apply.
        boolean hasSubtitle = (mask104 != 0L) && (mSubtitle != null);
        if (mask104 != 0L) {
            // Bits 0x400/0x1000 mark a present mSubtitle and 0x200/0x800 an absent one; only 0x400
            // is read, to gate the initials block.
            flags = hasSubtitle ? (flags | 0x400L | 0x1000L) : (flags | 0x200L | 0x800L);
        }
        // Example: setBadgeCount(null) sets bit 8, and safeUnbox turns the null into 0.
        if ((0x108L & flags) != 0L) {
            badgeValue = ViewDataBinding.safeUnbox(mBadgeCount);
        }
        String nameString = (0x140L & flags) != 0L ? super.mName : null;
        // 0x400 is set only in this same pass and only when hasSubtitle is true, so initials are
        // built just for a non-null, non-empty subtitle after bit 4 or the first pass.
        if ((0x400L & flags) != 0L && mSubtitle != null && !mSubtitle.isEmpty()) {
            // Initials: first character and the character after the first space
            int spaceIndex = mSubtitle != null ? mSubtitle.indexOf(" ") : 0;
            // Example: for "ab cd" the space is at index 2, so the second letter is index 3 and
            // the initials are "AC". For "ab " the space is the last character, so spaceIndex
            // becomes -1 and index 0 is read again.
            if (spaceIndex + 1 >= mSubtitle.length()) {
                spaceIndex = -1;
            }
            // This block is entered only for a non-empty subtitle, so charAt(0) stays within
            // range.
            char firstCharNext = mSubtitle != null ? mSubtitle.charAt(0) : 0;
            String firstLetterStr = Character.toString(firstCharNext);
            // With no space, indexOf returns -1 and charAt(0) repeats the first letter, so "ada"
            // gives "AA"; a single-character mSubtitle or one whose first space is at the end gives
            // "AA" too, while an empty one leaves the initials null.
            char secondCharNext = mSubtitle != null ? mSubtitle.charAt(spaceIndex + 1) : 0;
            // toUpperCase without arguments uses the default locale, so the case mapping follows
            // the device's settings.
            String firstLetterUpper = firstLetterStr != null ? firstLetterStr.toUpperCase() : null;
            String secondLetterStr = Character.toString(secondCharNext);
            String secondLetterUpper = secondLetterStr != null ? secondLetterStr.toUpperCase() : null;
            firstLetter = StringConcatUtil.concat(firstLetterUpper, secondLetterUpper);
        }
        if (mask104 != 0L) {
            // A null mSubtitle puts one space in titleText and an empty string in tvNameFirstCharacters
            // instead of the initials.
            mSubtitle = hasSubtitle ? mSubtitle : " ";
            compositeText = hasSubtitle ? firstLetter : "";
        }
        if ((0x100L & flags) != 0L) {
            // Listeners, icons and titles never change after the first pass, so they are bound
            // only under the first-pass bit.
            ViewExtKt.setClickListener(actionButton, this.loginClickListener);
            ButtonBindingAdapters.bindButtonText(actionButton, R.string.txt_login, actionButton, true);
            ViewExtKt.setClickListener(firstItem, this.personalInfoClickListener);
            A101ProfileItemComponent.bindIcon(firstItem, AppCompatResources.getDrawable(firstItem.getContext(), R.drawable.ic_profile_circle));
            A101ProfileItemComponent.bindTitle(firstItem, firstItem.getResources().getString(R.string.profile_personal_info));
            ViewExtKt.setClickListener(secondItem, this.settingsClickListener);
            A101ProfileItemComponent.bindIcon(secondItem, AppCompatResources.getDrawable(secondItem.getContext(), R.drawable.ic_gear));
            A101ProfileItemComponent.bindTitle(secondItem, secondItem.getResources().getString(R.string.profile_settings));
            ViewExtKt.setClickListener(surveyItem, this.surveyClickListener);
            ViewExtKt.setClickListener(thirdItem, this.transactionHistoryClickListener);
            A101ProfileItemComponent.bindIcon(thirdItem, AppCompatResources.getDrawable(thirdItem.getContext(), R.drawable.ic_article));
            A101ProfileItemComponent.bindTitle(thirdItem, thirdItem.getResources().getString(R.string.profile_transaction_history));
            ViewExtKt.setClickListener(ivProfile, this.profileSurveyClickListener);
            ViewExtKt.setClickListener(ivProfilePlus, this.exitClickListener);
            // valueText is clickable and also shows the name bound further down.
            ViewExtKt.setClickListener(valueText, this.uploadClickListener);
        }
        if ((0x108L & flags) != 0L) {
            if (surveyItem != null) {
                // The badge count goes to the survey rating; a null count becomes 0.
                surveyItem.setSurveyRate(badgeValue);
            }
        }
        // surveyDisabled is always the negation of surveyEnabled, so after the first pass or a
        // setSurveyEnabled call exactly one of the two layouts is visible.
        if ((0x101L & flags) != 0L) {
            ViewExtKt.setVisible(this.contentLayout, surveyDisabled);
            ViewExtKt.setVisible(this.rootLayout, surveyEnabled);
        }
        if ((flags & 0x104L) != 0L) {
            TextBindingAdapter.setText(this.titleText, mSubtitle);
            TextBindingAdapter.setText(this.tvNameFirstCharacters, compositeText);
        }
        if ((flags & 0x140L) != 0L) {
            // nameString stays null unless name or first-pass bits are set, and this line runs
            // only under those same bits.
            TextBindingAdapter.setText(this.valueText, nameString);
        }
    }

    @Override
    public void setSurveyEnabled(@Nullable Boolean bool) {
        // Written into the superclass field so executeBindings reads it from there on the next
        // pass.
        super.mEnabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Each setter notifies its own property id (36, 48, 62, 6 or 22) so that registered
        // callbacks see the change before the rebind.
        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String str) {
        super.mSubtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(48);
        this.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable Integer num) {
        // Any Integer is accepted; null is later shown as a rate of 0.
        super.mBadgeCount = num;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(62);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x17f sets bits 1, 2, 4, 8, 0x10, 0x20, 0x40 and 0x100. Every block in
            // executeBindings, including the listener setup, therefore runs on the next pass.
            this.dirtyFlags = 0x17fL;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel profileViewModel) {
    }

    @Override
    public void setName(@Nullable String mName) {
        // The name affects only valueText, through bit 0x40.
        super.mName = mName;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setModel(@Nullable ProfileFragment profileFragment) {
        // Only stored for click handling; executeBindings has no branch for bit 2, so setting the
        // mModel does not change any view.
        super.mModel = profileFragment;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setNotificationsEnabled(@Nullable Boolean mEnabled) {
    }

    @Override
    public void setCount(@Nullable Integer count) {
    }

    /**
     * Every listener id does the same thing: pass the click to the mModel, or drop it when no mModel
     * is set.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // The model is read at click time, so a setModel made after binding takes effect at once
        // without a rebind.
        ProfileFragment mModel;
        switch (viewId) {
            case 5:
                mModel = super.mModel;
                if (mModel == null) {
                    return;
                }
                mModel.onClick(view);
                break;
            case 1:
                mModel = super.mModel;
                if (mModel == null) {
                    return;
                }
                mModel.onClick(view);
                break;
            case 8:
                mModel = super.mModel;
                if (mModel == null) {
                    return;
                }
                mModel.onClick(view);
                break;
            case 4:
                mModel = super.mModel;
                if (mModel == null) {
                    return;
                }
                mModel.onClick(view);
                break;
            case 7:
                mModel = super.mModel;
                if (mModel == null) {
                    return;
                }
                mModel.onClick(view);
                break;
            case 3:
                mModel = super.mModel;
                if (mModel == null) {
                    return;
                }
                mModel.onClick(view);
                break;
            case 6:
                mModel = super.mModel;
                if (mModel == null) {
                    return;
                }
                mModel.onClick(view);
                break;
            case 2:
                mModel = super.mModel;
                if (mModel == null) {
                    return;
                }
                mModel.onClick(view);
                break;
            // Ids other than 1 to 8 are ignored.
            default:
                return;
        }
    }
}
