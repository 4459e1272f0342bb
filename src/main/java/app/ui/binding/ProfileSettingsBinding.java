/*
 * Binds the settings screen. On the first bind, five profile item rows and most labels get fixed
 * icons, titles and click listeners. One label shows a title string, and another is shown or
 * hidden by the view model's consentUpdated flag. Each setter records a bit in dirtyFlags under
 * the instance lock and requests a rebind; executeBindings snapshots and clears the bits, then
 * reruns only the blocks whose bits are set. Every click listener carries a numeric source id and
 * reports back to _internalCallbackOnClick, which forwards the click to the current activity. The
 * bits are 0x1 consent change, 0x2 title, 0x4 activity, 0x8 view model and 0x10 first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;
import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileItemComponent;
import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;
import com.cyrizo.a101.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public class ProfileSettingsBinding extends ActivitySettingsBinding implements OnClickListener.Listener {

    /**
     * Slots 14 to 17 (title text, settings list, logo and social media list) are found by layout
     * id.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    /**
     * Each listener is created once in the constructor with a fixed source id; that id, not the
     * field, selects the case in _internalCallbackOnClick.
     */
    @NonNull
    public final View.OnClickListener logoutClickListener;
    @NonNull
    public final View.OnClickListener helpClickListener;
    @NonNull
    public final View.OnClickListener accountClickListener;
    @NonNull
    public final View.OnClickListener communicationClickListener;
    @NonNull
    public final View.OnClickListener socialClickListener;
    @NonNull
    public final View.OnClickListener contactClickListener;
    @NonNull
    public final View.OnClickListener rateClickListener;
    @NonNull
    public final View.OnClickListener textsClickListener;
    @NonNull
    public final View.OnClickListener storyClickListener;
    @NonNull
    public final View.OnClickListener faqClickListener;
    @NonNull
    public final View.OnClickListener privacyClickListener;
    @NonNull
    public final View.OnClickListener deleteClickListener;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_title, 14);
        sViewIds.put(R.id.ll_settings, 15);
        sViewIds.put(R.id.iv_logo, 16);
        sViewIds.put(R.id.ll_social_media, 17);
    }

    public ProfileSettingsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View viewRoot) {
        // Eighteen slots are filled: the root scroll view at 0, the bound rows and labels at 1 to
        // 13, and the id-mapped views at 14 to 17.
        this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 18, null, sViewIds));
    }

    // bindings holds the views found in the layout, indexed by binding position
    private ProfileSettingsBinding(DataBindingComponent dataBindingComponent, View viewRoot, Object[] bindings) {
        // The 1 reserves one observable field slot, used for the view model's consentUpdated field
        // under local id 0.
        super(dataBindingComponent, viewRoot, 1, (A101ProfileItemComponent) bindings[1], (A101ProfileItemComponent) bindings[3], (A101ProfileItemComponent) bindings[4], (A101ProfileItemComponent) bindings[5], (A101ProfileItemComponent) bindings[2], (AppCompatImageView) bindings[16], (LinearLayout) bindings[15], (LinearLayout) bindings[17], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[9]);
        this.dirtyFlags = -1L;
        this.profileItemOne.setTag(null);
        this.profileItemTwo.setTag(null);
        this.profileItemThree.setTag(null);
        this.profileItemFour.setTag(null);
        this.profileItemFive.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        // Source ids are 1 communication, 2 story, 3 help, 4 texts, 5 logout, 6 delete, 7 contact,
        // 8 rate, 9 social, 10 privacy, 11 account and 12 faq. They must stay inside the 1 to 12
        // range that the click switch handles.
        this.logoutClickListener = new OnClickListener(this, 5);
        this.helpClickListener = new OnClickListener(this, 3);
        this.accountClickListener = new OnClickListener(this, 11);
        this.communicationClickListener = new OnClickListener(this, 1);
        this.socialClickListener = new OnClickListener(this, 9);
        this.contactClickListener = new OnClickListener(this, 7);
        this.rateClickListener = new OnClickListener(this, 8);
        this.textsClickListener = new OnClickListener(this, 4);
        this.storyClickListener = new OnClickListener(this, 2);
        this.faqClickListener = new OnClickListener(this, 12);
        this.privacyClickListener = new OnClickListener(this, 10);
        this.deleteClickListener = new OnClickListener(this, 6);
        synchronized (this) {
            // Only the first-bind bit is set, and it alone satisfies all three masks tested in
            // executeBindings (0x19, 0x10, 0x12). The first pass therefore sets icons, titles,
            // listeners, visibility and text.
            this.dirtyFlags = 0X10L;
        }
        this.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String titleVal) {
        this.title = titleVal;
        synchronized (this) {
            this.dirtyFlags |= 0X2L;
        }
        this.notifyPropertyChanged(87);
        this.requestRebind();
    }

    @Override
    public void setActivity(@Nullable SettingsActivity activityVal) {
        this.activity = activityVal;
        synchronized (this) {
            // No block in executeBindings tests bit 0x4; a new activity takes effect because the
            // click callback reads this.activity at click time.
            this.dirtyFlags |= 0X4L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModelVal) {
        this.viewModel = viewModelVal;
        synchronized (this) {
            this.dirtyFlags |= 0X8L;
        }
        this.notifyPropertyChanged(89);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object objectVal, int fieldChangeFlags) {
        switch (localFieldId) {
            case 0: {
                // Local id 0 is the slot registered by updateRegistration(0, ...) in
                // executeBindings, so the object here is the view model's consentUpdated field.
                return this.onChangeViewModelConsentUpdated((ObservableField<Boolean>) objectVal, fieldChangeFlags);
            }
        }
        return false;
    }

    private boolean onChangeViewModelConsentUpdated(@Nullable ObservableField<Boolean> consentUpdatedVal, int fieldChangeFlags) {
        // Only a flags value of 0 sets the consent bit and reports the change as handled; any
        // other value is ignored and returns false.
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0X1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsVal = 0L;
        // Reading and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String stringAdBringsValue = this.title;
        SettingsViewModel viewModelVal = this.viewModel;
        boolean viewModelViewModelConsentUpdatedGet = false;
        // 0x19 covers the consent bit, the view model bit and the first-bind bit, so the field is
        // re-read when its value changes, when the view model is replaced, or on the first bind.
        if ((dirtyFlagsVal & 0X19L) != 0L) {
            ObservableField viewModelConsentUpdated = null;
            if ((dirtyFlagsVal & 0X19L) != 0L) {
                if (viewModelVal != null) {
                    viewModelConsentUpdated = viewModelVal.consentUpdated;
                }
            }
            // Registering slot 0 again on each pass moves the observer to the current view model's
            // field; with a null view model the field passed is null.
            updateRegistration(0, viewModelConsentUpdated);
            // safeUnbox turns a null Boolean into false, so labelSix is hidden when the view
            // model, the field or its value is null.
            viewModelViewModelConsentUpdatedGet = ViewDataBinding.safeUnbox(viewModelConsentUpdated != null ? (Boolean) viewModelConsentUpdated.get() : null);
        }
        // Bit 0x10 is set only in the constructor, so this block runs on the first pass alone;
        // these resources and listeners are not reapplied by later setters.
        if ((dirtyFlagsVal & 0X10L) != 0L) {
            A101ProfileItemComponent.bindIcon(this.profileItemOne, AppCompatResources.getDrawable(this.profileItemOne.getContext(), R.drawable.ic_caretright));
            String profileItemOneTitle = this.profileItemOne.getResources().getString(R.string.settings_communication);
            A101ProfileItemComponent.bindTitle(this.profileItemOne, profileItemOneTitle);
            ViewExtKt.setClickListener(this.profileItemOne, this.communicationClickListener);
            A101ProfileItemComponent.bindIcon(this.profileItemTwo, AppCompatResources.getDrawable(this.profileItemTwo.getContext(), R.drawable.ic_caretright));
            String profileItemTwoTitle = this.profileItemTwo.getResources().getString(R.string.settings_help);
            A101ProfileItemComponent.bindTitle(this.profileItemTwo, profileItemTwoTitle);
            ViewExtKt.setClickListener(this.profileItemTwo, this.helpClickListener);
            A101ProfileItemComponent.bindIcon(this.profileItemThree, AppCompatResources.getDrawable(this.profileItemThree.getContext(), R.drawable.ic_caretright));
            String profileItemThreeTitle = this.profileItemThree.getResources().getString(R.string.settings_texts);
            A101ProfileItemComponent.bindTitle(this.profileItemThree, profileItemThreeTitle);
            ViewExtKt.setClickListener(this.profileItemThree, this.textsClickListener);
            // Item four is the only row with the power icon; the other rows use the right caret.
            A101ProfileItemComponent.bindIcon(this.profileItemFour, AppCompatResources.getDrawable(this.profileItemFour.getContext(), R.drawable.ic_power));
            String profileItemFourTitle = this.profileItemFour.getResources().getString(R.string.settings_logout);
            A101ProfileItemComponent.bindTitle(this.profileItemFour, profileItemFourTitle);
            ViewExtKt.setClickListener(this.profileItemFour, this.logoutClickListener);
            A101ProfileItemComponent.bindIcon(this.profileItemFive, AppCompatResources.getDrawable(this.profileItemFive.getContext(), R.drawable.ic_caretright));
            String profileItemFiveTitle = this.profileItemFive.getResources().getString(R.string.settings_story);
            A101ProfileItemComponent.bindTitle(this.profileItemFive, profileItemFiveTitle);
            ViewExtKt.setClickListener(this.profileItemFive, this.storyClickListener);
            // labelSeven gets no click listener here; it only shows the title set through
            // setTitle.
            ViewExtKt.setClickListener(this.labelOne, this.deleteClickListener);
            ViewExtKt.setClickListener(this.labelTwo, this.contactClickListener);
            ViewExtKt.setClickListener(this.labelThree, this.accountClickListener);
            ViewExtKt.setClickListener(this.labelFour, this.privacyClickListener);
            ViewExtKt.setClickListener(this.labelFive, this.rateClickListener);
            ViewExtKt.setClickListener(this.labelSix, this.faqClickListener);
            ViewExtKt.setClickListener(this.labelEight, this.socialClickListener);
        }
        if ((dirtyFlagsVal & 0X19L) != 0L) {
            ViewExtKt.setVisible(this.labelSix, viewModelViewModelConsentUpdatedGet);
        }
        // 0x12 is the title bit plus the first-bind bit, so on the first pass labelSeven is
        // written with null if setTitle was never called.
        if ((dirtyFlagsVal & 0X12L) != 0L) {
            TextBindingAdapter.setText(this.labelSeven, stringAdBringsValue);
        }
    }

    /**
     * Every source id from 1 to 12 forwards the tapped view to the activity's single onClick, so
     * the activity has to tell the rows apart by the view it receives. With a null activity, or an
     * id outside that range, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // activity
        SettingsActivity activityVal = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity != null
        activityJavaLangObjectNull = (activityVal) != (null);
        if (activityJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 2: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 3: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 4: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 5: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 6: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 7: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 8: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 9: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 10: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 11: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
                case 12: {
                    activityVal.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or consent change until the next executeBindings clears the
            // bits.
            return this.dirtyFlags != 0L;
        }
    }
}
