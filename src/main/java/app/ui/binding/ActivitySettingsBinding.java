/*
 * Base binding for the settings screen. It keeps five profile item components and eight text
 * labels, and it declares setters for the activity, view model and title that a subclass
 * implements. The getters read the protected fields directly, so they return null until a subclass
 * setter stores a value there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileItemComponent;
import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;

/**
 * Base settings binding. The image, logo, container and extra label views are taken but not kept
 * as fields.
 */
public abstract class ActivitySettingsBinding extends BaseDataBinding {
    /**
     * profileItemTwo to profileItemFive are filled from parameters named profileTwoItem to
     * profileFiveItem, so match them by position rather than by name.
     */
    public final A101ProfileItemComponent profileItemOne, profileItemTwo, profileItemThree, profileItemFour, profileItemFive;
    public final AppCompatTextView labelFive, labelFour, labelOne, labelSix, labelSeven, labelThree, labelTwo, labelEight;

    /**
     * Parameter order has to match the generated subclass call; the labels go in one to four,
     * extra, then five to eight, and that differs from the field declaration order.
     */
    public ActivitySettingsBinding(Object bindingComponent, View root, int localFieldCount, A101ProfileItemComponent profileItemOne, A101ProfileItemComponent profileTwoItem, A101ProfileItemComponent profileThreeItem, A101ProfileItemComponent profileFourItem, A101ProfileItemComponent profileFiveItem, AppCompatImageView logoOne, LinearLayout logoTwo, LinearLayout labelContainer, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelExtra, AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven, AppCompatTextView labelEight) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.profileItemOne = profileItemOne;
        this.profileItemTwo = profileTwoItem;
        this.profileItemThree = profileThreeItem;
        this.profileItemFour = profileFourItem;
        this.profileItemFive = profileFiveItem;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        // labelExtra is not assigned to any field; the eight label fields take the other eight
        // text parameters by name.
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    public abstract void setActivity(SettingsActivity activity);

    public abstract void setViewModel(SettingsViewModel viewModel);

    public abstract void setTitle(String title);

    /**
     * Last values set through the abstract setters, for use by subclasses when binding.
     */
    protected SettingsActivity activity;
    protected SettingsViewModel viewModel;
    protected String title;

    public SettingsActivity getActivity() {
        return activity;
    }

    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    public String getTitle() {
        return title;
    }
}
