package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.cyrizo.a101.app.ui.common.components.home.A101HomeCampaignsComponent;
import com.cyrizo.a101.app.ui.common.components.home.A101HomeProductComponent;
import com.cyrizo.a101.app.ui.common.components.home.A101HomePunchComponent;
import com.cyrizo.a101.app.ui.common.components.home.A101HomeRecipeComponent;
import com.cyrizo.a101.app.ui.common.components.home.A101HomeSurveyComponent;
import com.cyrizo.a101.app.ui.home.HomeViewModel;
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;
import com.xw.repo.widget.BounceScrollView;

/**
 * Home screen views and inputs; the subclass decides which views it reads from the banner, login,
 * badge and view-model inputs.
 */
public abstract class HomeBinding extends BaseDataBinding {

    public MainViewModel mainViewModel;

    public HomeViewModel homeViewModel;

    public androidx.fragment.app.FragmentActivity fragmentHost;

    public Boolean showBanner;

    public String headerTitle;

    public FragmentManager supportFragmentManager;

    public String footerText;

    public String subtitle;

    public Boolean loggedIn;

    public Integer badgeCount;

    public final LottieAnimationView lottieViewOne;

    public final A101HomePunchComponent punchComponentOne;

    public final A101HomePunchComponent punchComponentTwo;

    public final A101HomePunchComponent punchComponentThree;

    public final A101HomePunchComponent punchComponentFour;

    public final ConstraintLayout layoutOne;

    public final ConstraintLayout layoutTwo;

    public final ConstraintLayout layoutThree;

    public final ConstraintLayout layoutFour;

    public final A101HomeCampaignsComponent campaignsComponent;

    public final RoundableLayout campaignsLayout;

    public final A101HomeSurveyComponent surveyComponent;

    public final AppCompatImageView imageView;

    public final LinearLayout linearLayout;

    public final A101HomeProductComponent productComponent;

    public final BounceScrollView scrollView;

    public final LottieAnimationView lottieViewTwo;

    public final A101HomeRecipeComponent recipeComponentOne;

    public final A101HomeRecipeComponent recipeComponentTwo;

    public final RoundableLayout roundLayoutOne;

    public final ConstraintLayout constraintLayoutOne;

    public final RoundableLayout roundLayoutTwo;

    public final RoundableLayout roundLayoutThree;

    public final RecyclerView recyclerView;

    public final TextView textOne;

    public final AppCompatTextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final AppCompatTextView tvTitle;

    /**
     * Many parameters are accepted but dropped: the blur view, guideline, plain image view, three
     * of the four AppCompat image views, the second lottie view and the last text view.
     */
    public HomeBinding(Object object, View view, int fieldCount, LottieAnimationView lottieAnimationView, RealtimeBlurView realtimeBlurView, A101HomePunchComponent a101HomePunchComponent, A101HomePunchComponent a101HomePunchComponent2, A101HomePunchComponent a101HomePunchComponent3, A101HomePunchComponent a101HomePunchComponent4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, A101HomeCampaignsComponent a101HomeCampaignsComponent, RoundableLayout roundableLayout, A101HomeSurveyComponent a101HomeSurveyComponent, Guideline guideline, ImageView imageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, LinearLayout linearLayout, LottieAnimationView lottieAnimationView2, A101HomeProductComponent a101HomeProductComponent, BounceScrollView bounceScrollView, LottieAnimationView lottieAnimationView3, A101HomeRecipeComponent a101HomeRecipeComponent, A101HomeRecipeComponent a101HomeRecipeComponent2, RoundableLayout roundableLayout2, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, RoundableLayout roundableLayout3, RoundableLayout roundableLayout4, RecyclerView recyclerView, TextView textView, AppCompatTextView appCompatTextView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(object, view, fieldCount);
        this.lottieViewOne = lottieAnimationView;
        this.punchComponentOne = a101HomePunchComponent;
        this.punchComponentTwo = a101HomePunchComponent2;
        this.punchComponentThree = a101HomePunchComponent3;
        this.punchComponentFour = a101HomePunchComponent4;
        this.layoutOne = constraintLayout;
        this.layoutTwo = constraintLayout2;
        this.layoutThree = constraintLayout3;
        this.layoutFour = constraintLayout4;
        this.campaignsComponent = a101HomeCampaignsComponent;
        this.campaignsLayout = roundableLayout;
        this.surveyComponent = a101HomeSurveyComponent;
        // Of the four AppCompat image views only the fourth is kept as imageView.
        this.imageView = appCompatImageView4;
        this.linearLayout = linearLayout;
        this.productComponent = a101HomeProductComponent;
        this.scrollView = bounceScrollView;
        // lottieViewTwo takes the third lottie parameter; the second one is not kept.
        this.lottieViewTwo = lottieAnimationView3;
        this.recipeComponentOne = a101HomeRecipeComponent;
        this.recipeComponentTwo = a101HomeRecipeComponent2;
        this.roundLayoutOne = roundableLayout2;
        this.constraintLayoutOne = constraintLayout5;
        this.roundLayoutTwo = roundableLayout3;
        this.roundLayoutThree = roundableLayout4;
        this.recyclerView = recyclerView;
        this.textOne = textView;
        this.textTwo = appCompatTextView;
        this.textThree = textView2;
        this.textFour = textView3;
        this.textFive = textView4;
        this.textSix = textView5;
        // tvTitle takes the second AppCompat text view; the third is not kept.
        this.tvTitle = appCompatTextView2;
    }

    /**
     * Despite its name, this setter takes the host object; the FragmentManager has its own setter
     * below.
     */
    public abstract void setFragmentManager(androidx.fragment.app.FragmentActivity host);

    public abstract void setHeaderTitle(String str);

    public abstract void setShowBanner(Boolean bool);

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);

    public abstract void setFooterText(String str);

    public abstract void setLoggedIn(Boolean bool);

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setSupportFragmentManager(FragmentManager fragmentManager);

    public abstract void setSubtitle(String str);

    public abstract void setBadgeCount(Integer num);
}
