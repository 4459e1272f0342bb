/*
 * Abstract binding base for the home screen layout. It keeps final references to the screen's
 * components: punch charts, campaign, survey, product and recipe components, the bounce scroll
 * view, Lottie animations, a list and text views. It also has protected slots for bound variables:
 * two view models, a fragment activity and manager, header, footer and subtitle text, login and
 * banner flags, and a badge count. Subclasses implement each setter, and the getters read the
 * slots back as stored. The constructor only assigns views.
 */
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

public abstract class HomeBinding extends BaseDataBinding {

    protected MainViewModel mainViewModel;

    protected HomeViewModel mHomeViewModel;

    /**
     * Public and separate from the protected fragmentManager slot declared further down.
     * getFragmentManager reads that slot, not this field.
     */
    public androidx.fragment.app.FragmentActivity fragmentHost;

    /**
     * Nullable Boolean, returned unchanged by getShowBanner.
     */
    protected Boolean showBanner;

    protected String headerTitle;

    protected FragmentManager supportFragmentManager;

    protected String footerText;

    protected String subtitle;

    protected Boolean loggedIn;

    /**
     * Nullable, returned unchanged by getBadgeCount.
     */
    protected Integer mBadgeCount;

    /**
     * Set from the first constructor argument.
     */
    public final LottieAnimationView lottieView;

    /**
     * The four punch components are assigned in argument order, chart1 through chart4.
     */
    public final A101HomePunchComponent chart1;

    public final A101HomePunchComponent chart2;

    public final A101HomePunchComponent chart3;

    public final A101HomePunchComponent chart4;

    public final ConstraintLayout clBalanceContainer;

    public final ConstraintLayout clContainer;

    public final ConstraintLayout layoutThree;

    public final ConstraintLayout clRoot;

    public final A101HomeCampaignsComponent campaignsComponent;

    public final RoundableLayout campaignsLayout;

    public final A101HomeSurveyComponent surveyComponent;

    public final AppCompatImageView ivStores;

    public final LinearLayout rootLayout;

    public final A101HomeProductComponent productComponent;

    public final BounceScrollView nestedScrollView;

    public final LottieAnimationView pullToRefreshLottie;

    public final A101HomeRecipeComponent recipeComponent;

    public final A101HomeRecipeComponent recipeComponentTwo;

    public final RoundableLayout rlCreateAccount;

    public final ConstraintLayout constraintLayoutOne;

    public final RoundableLayout rlShopping;

    public final RoundableLayout rlSpend;

    public final RecyclerView recyclerView;

    public final TextView textOne;

    public final AppCompatTextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final AppCompatTextView textSeven;

    /**
     * Set from the second Lottie argument, not the first. The first is lottieView, and the third
     * is pullToRefreshLottie.
     */
    public final LottieAnimationView animationView;

    /**
     * Views are matched to fields by their position in this argument list, not by name. The blur
     * view, guideline, plain image view, first three app-compat image views, sixth constraint
     * layout and last text view are accepted but not stored.
     */
    public HomeBinding(Object object, View view, int fieldCount, LottieAnimationView lottieAnimationView, RealtimeBlurView realtimeBlurView, A101HomePunchComponent a101HomePunchComponent, A101HomePunchComponent a101HomePunchComponent2, A101HomePunchComponent a101HomePunchComponent3, A101HomePunchComponent a101HomePunchComponent4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, A101HomeCampaignsComponent a101HomeCampaignsComponent, RoundableLayout roundableLayout, A101HomeSurveyComponent a101HomeSurveyComponent, Guideline guideline, ImageView imageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, LinearLayout linearLayout, LottieAnimationView lottieAnimationView2, A101HomeProductComponent a101HomeProductComponent, BounceScrollView bounceScrollView, LottieAnimationView lottieAnimationView3, A101HomeRecipeComponent a101HomeRecipeComponent, A101HomeRecipeComponent a101HomeRecipeComponent2, RoundableLayout roundableLayout2, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, RoundableLayout roundableLayout3, RoundableLayout roundableLayout4, RecyclerView recyclerView, TextView textView, AppCompatTextView appCompatTextView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(object, view, fieldCount);
        this.animationView = lottieAnimationView2;
        this.lottieView = lottieAnimationView;
        this.chart1 = a101HomePunchComponent;
        this.chart2 = a101HomePunchComponent2;
        this.chart3 = a101HomePunchComponent3;
        this.chart4 = a101HomePunchComponent4;
        this.clBalanceContainer = constraintLayout;
        this.clContainer = constraintLayout2;
        this.layoutThree = constraintLayout3;
        this.clRoot = constraintLayout4;
        this.campaignsComponent = a101HomeCampaignsComponent;
        this.campaignsLayout = roundableLayout;
        this.surveyComponent = a101HomeSurveyComponent;
        // ivStores comes from the fourth AppCompatImageView argument.
        this.ivStores = appCompatImageView4;
        this.rootLayout = linearLayout;
        this.productComponent = a101HomeProductComponent;
        this.nestedScrollView = bounceScrollView;
        this.pullToRefreshLottie = lottieAnimationView3;
        this.recipeComponent = a101HomeRecipeComponent;
        this.recipeComponentTwo = a101HomeRecipeComponent2;
        this.rlCreateAccount = roundableLayout2;
        // The fifth constraint layout becomes constraintLayoutOne. The first four fill the
        // container fields in order.
        this.constraintLayoutOne = constraintLayout5;
        this.rlShopping = roundableLayout3;
        this.rlSpend = roundableLayout4;
        this.recyclerView = recyclerView;
        // The text fields follow argument order. Plain TextViews and AppCompatTextViews alternate
        // by type, so textTwo and textSeven are the app-compat ones.
        this.textOne = textView;
        this.textTwo = appCompatTextView;
        this.textThree = textView2;
        this.textFour = textView3;
        this.textFive = textView4;
        this.textSix = textView5;
        this.textSeven = appCompatTextView2;
    }

    /**
     * Takes a FragmentActivity despite its name. The matching getter reads the protected
     * fragmentManager slot.
     */
    public abstract void setFragmentManager(androidx.fragment.app.FragmentActivity host);

    public abstract void setHeaderTitle(String str);

    public abstract void setShowBanner(Boolean bool);

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);

    public abstract void setFooterText(String str);

    public abstract void setLoggedIn(Boolean bool);

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    /**
     * Takes a real FragmentManager, unlike setFragmentManager. Its getter reads the
     * supportFragmentManager slot.
     */
    public abstract void setSupportFragmentManager(FragmentManager fragmentManager);

    public abstract void setSubtitle(String str);

    public abstract void setBadgeCount(Integer num);

    /**
     * Backing slot for getFragmentManager, distinct from the public fragmentHost field. It is null
     * until assigned.
     */
    protected androidx.fragment.app.FragmentActivity fragmentManager;

    /**
     * Each getter returns its slot without conversion. A slot that was never assigned reads as
     * null, including the Boolean and Integer ones.
     */
    public androidx.fragment.app.FragmentActivity getFragmentManager() {
        return fragmentManager;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public Boolean getShowBanner() {
        return showBanner;
    }

    public HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }

    public String getFooterText() {
        return footerText;
    }

    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public MainViewModel getMainViewModel() {
        return mainViewModel;
    }

    public FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getBadgeCount() {
        return mBadgeCount;
    }
}
