/*
 * Declares the base for the profile screen binding, holding references to the profile views and
 * the values a concrete binding is given. The constructor stores the passed views it keeps as
 * public final fields. Each abstract setter is implemented in a subclass, and the getters return
 * the protected fields as they stand, null until something assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileItemComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileSurveyComponent;
import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;
import app.ui.profile.ProfileFragment;

public abstract class ProfileFragmentBinding extends BaseDataBinding {

    public final LottieAnimationView animationView;
    public final A101Button actionButton;
    public final A101ProfileItemComponent firstItem;
    public final A101ProfileItemComponent secondItem;
    public final A101ProfileSurveyComponent surveyItem;
    public final A101ProfileItemComponent thirdItem;
    public final ImageView ivProfile;
    public final ImageView ivProfilePlus;
    public final LinearLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView tvNameFirstCharacters;
    public final AppCompatTextView valueText;
    protected String mSubtitle;
    protected Integer mBadgeCount;
    protected ProfileFragment mModel;
    protected String mName;
    protected Boolean mNotificationsEnabled;

    public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView, A101Button button, A101ProfileItemComponent firstItem, A101ProfileItemComponent notificationsItem, A101ProfileSurveyComponent surveyItem, A101ProfileItemComponent thirdItem, Guideline guideline, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout2, RoundableLayout rl, AppCompatTextView textView16, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.actionButton = button;
        this.firstItem = firstItem;
        // The notificationsItem argument is exposed as secondItem; below, imageView5 becomes
        // ivProfile, imageView6 ivProfilePlus, textView16 titleText, textView4
        // tvNameFirstCharacters and textView5 valueText.
        this.secondItem = notificationsItem;
        this.surveyItem = surveyItem;
        this.thirdItem = thirdItem;
        this.ivProfile = imageView5;
        this.ivProfilePlus = imageView6;
        this.contentLayout = linearLayout2;
        this.titleText = textView16;
        this.tvNameFirstCharacters = textView4;
        this.valueText = textView5;
    }
    public abstract void setCount(Integer Count);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setViewModel(ProfileViewModel ViewModel);
    /**
     * The value given here is read back through getSurveyEnabled, which returns mEnabled rather
     * than a field named after the setter.
     */
    public abstract void setSurveyEnabled(Boolean Enabled);
    public abstract void setBadgeCount(Integer BadgeCount);
    public abstract void setModel(ProfileFragment Model);
    public abstract void setName(String Name);
    public abstract void setNotificationsEnabled(Boolean NotificationsEnabled);

    protected Integer mCount;

    /**
     * Each getter returns the field as last assigned, with no copy and no default.
     */
    public Integer getCount() {
        return mCount;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    protected ProfileViewModel mViewModel;

    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Backs getSurveyEnabled; the field and getter names differ, so keep them paired if either is
     * renamed.
     */
    protected Boolean mEnabled;

    public Boolean getSurveyEnabled() {
        return mEnabled;
    }

    public Integer getBadgeCount() {
        return mBadgeCount;
    }

    public ProfileFragment getModel() {
        return mModel;
    }

    public String getName() {
        return mName;
    }

    public Boolean getNotificationsEnabled() {
        return mNotificationsEnabled;
    }
}
