/*
 * Declares the abstract activity-scope component type. One class takes on the generated injector
 * interface of each listed activity, plus the framework hooks for view-model factories and
 * fragment builders. ActivityCImpl extends it and supplies every method body, so the interface
 * list here and the inject methods there must stay in step. Its nested Builder is what
 * ActivityCBuilder implements: activity(...) records the screen, and build() returns the finished
 * component.
 */
package com.cyrizo.a101.app;

import android.app.Activity;

import com.cyrizo.a101.app.ui.NetworkLostActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.home.HomeActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.MepProductListActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.notification.NotificationActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.DeleteAccountActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.plus.activity.PlusActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.settings.activity.CommunicationPreferencesActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.settings.activity.HelpAndSupportActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.settings.activity.LegalTextActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.settings.activity.OurStoryActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.settings.activity.RateUsActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.transactions.activity.ShoppingDetailActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.recipe.activity.RecipeCategoryActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.register.activity.ShowContractActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.splash.SplashActivity_GeneratedInjector;
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity_GeneratedInjector;

/**
 * Each _GeneratedInjector interface adds one inject method for one activity type. The framework
 * interfaces supply the abstract methods behind the two non-inject overrides in ActivityCImpl.
 * GeneratedComponent marks the type as a component, so dropping an interface here removes that
 * activity's inject method from the contract.
 */
public abstract class A101App_HiltComponents$ActivityC implements NetworkLostActivity_GeneratedInjector, HomeActivity_GeneratedInjector, MepProductListActivity_GeneratedInjector, VideoActivity_GeneratedInjector, MarketActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, BalanceActivity_GeneratedInjector, NotificationActivity_GeneratedInjector, DeleteAccountActivity_GeneratedInjector, PersonalInfoActivity_GeneratedInjector, PlusActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, CommunicationPreferencesActivity_GeneratedInjector, HelpAndSupportActivity_GeneratedInjector, LegalTextActivity_GeneratedInjector, OurStoryActivity_GeneratedInjector, RateUsActivity_GeneratedInjector, ShoppingDetailActivity_GeneratedInjector, TransactionHistoryActivity_GeneratedInjector, RecipeCategoryActivity_GeneratedInjector, RecipesActivity_GeneratedInjector, ReelsActivity_GeneratedInjector, OtpRegisterActivity_GeneratedInjector, RegisterCompleteActivity_GeneratedInjector, ShowContractActivity_GeneratedInjector, VerifyNumberActivity_GeneratedInjector, SplashActivity_GeneratedInjector, SurveyActivity_GeneratedInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Contract for creating an activity component: the activity must be set before build(), and
     * ActivityCBuilder enforces this at build time.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        /**
         * Narrows the return type to the framework ActivityComponent; ActivityCBuilder returns a
         * new ActivityCImpl on each call, so two builds give two separate components.
         */
        @Override
        dagger.hilt.android.components.ActivityComponent build();

        /**
         * Re-declares the framework setter with the same builder return type, so a call such as
         * activity(a).build() can be chained.
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);
    }
}
