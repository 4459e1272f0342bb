/*
 * Implements the activity-level injection component. Each inject method fills two public fields of
 * one screen type: a newly built analytics helper and a preference helper obtained from the
 * application component. The two remaining overrides hand out a fragment builder and the
 * view-model factory source. The retained component is only stored and forwarded to those child
 * builders. ActivityCBuilder.build creates an instance, and the framework then calls the inject
 * method that matches the activity.
 */
package com.cyrizo.a101.app;

import android.app.Activity;

import com.cyrizo.a101.app.ui.NetworkLostActivity;
import com.cyrizo.a101.app.ui.home.HomeActivity;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.MepProductListActivity;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity;
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity;
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity;
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity;
import com.cyrizo.a101.app.ui.profile.notification.NotificationActivity;
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.DeleteAccountActivity;
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity;
import com.cyrizo.a101.app.ui.profile.plus.activity.PlusActivity;
import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity;
import com.cyrizo.a101.app.ui.profile.settings.activity.CommunicationPreferencesActivity;
import com.cyrizo.a101.app.ui.profile.settings.activity.HelpAndSupportActivity;
import com.cyrizo.a101.app.ui.profile.settings.activity.LegalTextActivity;
import com.cyrizo.a101.app.ui.profile.settings.activity.OurStoryActivity;
import com.cyrizo.a101.app.ui.profile.settings.activity.RateUsActivity;
import com.cyrizo.a101.app.ui.profile.transactions.activity.ShoppingDetailActivity;
import com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity;
import com.cyrizo.a101.app.ui.recipe.activity.RecipeCategoryActivity;
import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity;
import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity;
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity;
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity;
import com.cyrizo.a101.app.ui.register.activity.ShowContractActivity;
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity;
import com.cyrizo.a101.app.ui.splash.SplashActivity;
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity;

import analytics.FirebaseAnalyticsHelper;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Concrete subclass of the abstract ActivityC type, so it must implement every injector interface
 * listed there; an activity added to that list without a method here stops compilation.
 */
public final class ActivityCImpl extends A101App_HiltComponents$ActivityC {
    /**
     * Used only when creating the fragment and view-model builders; no inject method reads it.
     */
    public final ActivityRetainedComponent activityRetainedCImpl;
    /**
     * Self-reference handed to the fragment builder as its parent activity component; it stays
     * equal to this for the object's whole life.
     */
    public final ActivityCImpl activityCImpl = this;
    /**
     * Application-wide component; it supplies the context for analytics helpers and is passed to
     * every preference-helper lookup.
     */
    public final ApplicationComponent singletonCImpl;

    /**
     * Stores only the two parent components; both fields are final, so a component's parents never
     * change after construction.
     */
    public ActivityCImpl(ApplicationComponent singletonCImpl, ActivityRetainedComponent activityRetainedCImpl, Activity activity) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Builds a new FirebaseAnalyticsHelper on every call from the context the application
     * component returns. Two activities, or two injections of one activity, therefore never share
     * a helper object. No Activity reference is passed in, so the helper is created independently
     * of the screen being injected.
     */
    public final FirebaseAnalyticsHelper getDefaultActivityHelper() {
        return new FirebaseAnalyticsHelper(this.singletonCImpl.getApplicationContext2());
    }

    /**
     * Called for NetworkLostActivity; both fields must be public because the activity lives in
     * another package.
     */
    @Override // com.cyrizo.a101.app.ui.NetworkLostActivity_GeneratedInjector
    public void injectNetworkLostActivity(NetworkLostActivity networkLostActivity) {
        // Built before the preference helper; the order is fixed here, but neither value depends
        // on the other.
        networkLostActivity.activityHelper = getDefaultActivityHelper();
        networkLostActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * Fills HomeActivity's two fields; calling it again on the same activity overwrites both with
     * newly obtained values.
     */
    @Override // com.cyrizo.a101.app.ui.home.HomeActivity_GeneratedInjector
    public void injectHomeActivity(HomeActivity homeActivity) {
        homeActivity.activityHelper = getDefaultActivityHelper();
        homeActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * MepProductListActivity gets a fresh analytics helper, and its preference helper comes from
     * the application component's static factory.
     */
    @Override // com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.MepProductListActivity_GeneratedInjector
    public void injectMepProductListActivity(MepProductListActivity mepProductListActivity) {
        mepProductListActivity.activityHelper = getDefaultActivityHelper();
        mepProductListActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * Reads only final fields, so injecting VideoActivity does not depend on which activities were
     * injected before.
     */
    @Override // com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity_GeneratedInjector
    public void injectVideoActivity(VideoActivity videoActivity) {
        videoActivity.activityHelper = getDefaultActivityHelper();
        videoActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * For MarketActivity, a null argument throws NullPointerException only after the analytics
     * helper on the right-hand side has been built.
     */
    @Override // com.cyrizo.a101.app.ui.markets.activity.MarketActivity_GeneratedInjector
    public void injectMarketActivity(MarketActivity marketActivity) {
        marketActivity.activityHelper = getDefaultActivityHelper();
        marketActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * OnBoardingActivity receives the same pair of helpers as every other screen handled by this
     * component.
     */
    @Override // com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity_GeneratedInjector
    public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
        onBoardingActivity.activityHelper = getDefaultActivityHelper();
        onBoardingActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * Required by the BalanceActivity injector interface; renaming or removing it breaks the
     * abstract parent's contract.
     */
    @Override // com.cyrizo.a101.app.ui.profile.balance.BalanceActivity_GeneratedInjector
    public void injectBalanceActivity(BalanceActivity balanceActivity) {
        balanceActivity.activityHelper = getDefaultActivityHelper();
        balanceActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * NotificationActivity: activityHelper is written first, preferenceHelper second, and nothing
     * is returned.
     */
    @Override // com.cyrizo.a101.app.ui.profile.notification.NotificationActivity_GeneratedInjector
    public void injectNotificationActivity(NotificationActivity notificationActivity) {
        notificationActivity.activityHelper = getDefaultActivityHelper();
        notificationActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * DeleteAccountActivity gets its own analytics helper instance, separate from the one built
     * for PersonalInfoActivity.
     */
    @Override // com.cyrizo.a101.app.ui.profile.personalinfo.activity.DeleteAccountActivity_GeneratedInjector
    public void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity) {
        deleteAccountActivity.activityHelper = getDefaultActivityHelper();
        deleteAccountActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * PersonalInfoActivity's preference helper is requested with the application component, not
     * with this activity component.
     */
    @Override // com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity_GeneratedInjector
    public void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity) {
        personalInfoActivity.activityHelper = getDefaultActivityHelper();
        personalInfoActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * PlusActivity injection; no check ties the argument to the activity this component was built
     * for.
     */
    @Override // com.cyrizo.a101.app.ui.profile.plus.activity.PlusActivity_GeneratedInjector
    public void injectPlusActivity(PlusActivity plusActivity) {
        plusActivity.activityHelper = getDefaultActivityHelper();
        plusActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * SettingsActivity receives a new analytics helper here, so values held by an older helper are
     * not carried over.
     */
    @Override // com.cyrizo.a101.app.ui.profile.settings.SettingsActivity_GeneratedInjector
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
        settingsActivity.activityHelper = getDefaultActivityHelper();
        settingsActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * CommunicationPreferencesActivity uses the same two-field pattern; both assignments reach
     * public fields across packages.
     */
    @Override // com.cyrizo.a101.app.ui.profile.settings.activity.CommunicationPreferencesActivity_GeneratedInjector
    public void injectCommunicationPreferencesActivity(CommunicationPreferencesActivity communicationPreferencesActivity) {
        communicationPreferencesActivity.activityHelper = getDefaultActivityHelper();
        communicationPreferencesActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * HelpAndSupportActivity: the analytics helper is built from the application-level context
     * obtained through singletonCImpl.
     */
    @Override // com.cyrizo.a101.app.ui.profile.settings.activity.HelpAndSupportActivity_GeneratedInjector
    public void injectHelpAndSupportActivity(HelpAndSupportActivity helpAndSupportActivity) {
        helpAndSupportActivity.activityHelper = getDefaultActivityHelper();
        helpAndSupportActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * LegalTextActivity injection writes the same two fields as every other inject method in this
     * class.
     */
    @Override // com.cyrizo.a101.app.ui.profile.settings.activity.LegalTextActivity_GeneratedInjector
    public void injectLegalTextActivity(LegalTextActivity legalTextActivity) {
        legalTextActivity.activityHelper = getDefaultActivityHelper();
        legalTextActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * OurStoryActivity gets both helpers; a null argument fails at the first field write.
     */
    @Override // com.cyrizo.a101.app.ui.profile.settings.activity.OurStoryActivity_GeneratedInjector
    public void injectOurStoryActivity(OurStoryActivity ourStoryActivity) {
        ourStoryActivity.activityHelper = getDefaultActivityHelper();
        ourStoryActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * RateUsActivity injection; the method keeps no reference to the activity after returning.
     */
    @Override // com.cyrizo.a101.app.ui.profile.settings.activity.RateUsActivity_GeneratedInjector
    public void injectRateUsActivity(RateUsActivity rateUsActivity) {
        rateUsActivity.activityHelper = getDefaultActivityHelper();
        rateUsActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * ShoppingDetailActivity receives helpers of the same type as TransactionHistoryActivity, each
     * analytics helper built separately.
     */
    @Override // com.cyrizo.a101.app.ui.profile.transactions.activity.ShoppingDetailActivity_GeneratedInjector
    public void injectShoppingDetailActivity(ShoppingDetailActivity shoppingDetailActivity) {
        shoppingDetailActivity.activityHelper = getDefaultActivityHelper();
        shoppingDetailActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * TransactionHistoryActivity: each injection call creates exactly one new
     * FirebaseAnalyticsHelper.
     */
    @Override // com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity_GeneratedInjector
    public void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity) {
        transactionHistoryActivity.activityHelper = getDefaultActivityHelper();
        transactionHistoryActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * RecipeCategoryActivity injection; the preference helper comes from
     * ApplicationComponent.createPreferenceHelper with the shared application component.
     */
    @Override // com.cyrizo.a101.app.ui.recipe.activity.RecipeCategoryActivity_GeneratedInjector
    public void injectRecipeCategoryActivity(RecipeCategoryActivity recipeCategoryActivity) {
        recipeCategoryActivity.activityHelper = getDefaultActivityHelper();
        recipeCategoryActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * RecipesActivity gets the same two helpers; the order of the writes matches all the other
     * inject methods.
     */
    @Override // com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity_GeneratedInjector
    public void injectRecipesActivity(RecipesActivity recipesActivity) {
        recipesActivity.activityHelper = getDefaultActivityHelper();
        recipesActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * ReelsActivity injection; it reads neither the retained component nor any fragment state.
     */
    @Override // com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity_GeneratedInjector
    public void injectReelsActivity(ReelsActivity reelsActivity) {
        reelsActivity.activityHelper = getDefaultActivityHelper();
        reelsActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * OtpRegisterActivity receives its helpers before its own code can read them, since the
     * framework calls this during injection.
     */
    @Override // com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity_GeneratedInjector
    public void injectOtpRegisterActivity(OtpRegisterActivity otpRegisterActivity) {
        otpRegisterActivity.activityHelper = getDefaultActivityHelper();
        otpRegisterActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * RegisterCompleteActivity injection writes two public fields and has no other side effects in
     * this class.
     */
    @Override // com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity_GeneratedInjector
    public void injectRegisterCompleteActivity(RegisterCompleteActivity registerCompleteActivity) {
        registerCompleteActivity.activityHelper = getDefaultActivityHelper();
        registerCompleteActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * ShowContractActivity (register flow) is injected here; the profile ShowContractFragment is
     * handled by the fragment component instead.
     */
    @Override // com.cyrizo.a101.app.ui.register.activity.ShowContractActivity_GeneratedInjector
    public void injectShowContractActivity(ShowContractActivity showContractActivity) {
        showContractActivity.activityHelper = getDefaultActivityHelper();
        showContractActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * VerifyNumberActivity gets a fresh analytics helper and the application-level preference
     * helper.
     */
    @Override // com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity_GeneratedInjector
    public void injectVerifyNumberActivity(VerifyNumberActivity verifyNumberActivity) {
        verifyNumberActivity.activityHelper = getDefaultActivityHelper();
        verifyNumberActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * SplashActivity is injected the same way as the other screens, with no splash-specific setup
     * in this component.
     */
    @Override // com.cyrizo.a101.app.ui.splash.SplashActivity_GeneratedInjector
    public void injectSplashActivity(SplashActivity splashActivity) {
        splashActivity.activityHelper = getDefaultActivityHelper();
        splashActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * SurveyActivity is the last injector in the list; a new activity needs its own method
     * alongside these.
     */
    @Override // com.cyrizo.a101.app.ui.survey.activity.SurveyActivity_GeneratedInjector
    public void injectSurveyActivity(SurveyActivity surveyActivity) {
        surveyActivity.activityHelper = getDefaultActivityHelper();
        surveyActivity.preferenceHelper = ApplicationComponent.createPreferenceHelper(this.singletonCImpl);
    }

    /**
     * Returns a new builder on every call, seeded with the application component, the retained
     * component and this activity component; the fourth argument is passed as null.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, null);
    }

    // Class names of all view models that have a Hilt factory.
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // When a view model is added or removed, update the list.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of("com.cyrizo.a101.app.ui.profile.balance.BalanceViewModel", "com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel", "com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel", "com.cyrizo.a101.app.ui.home.HomeViewModel", "com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel", "com.cyrizo.a101.app.ui.markets.viewmodel.MarketViewModel", "com.cyrizo.a101.app.ui.profile.notification.NotificationViewModel", "com.cyrizo.a101.app.ui.onboarding.viewmodel.OnBoardingViewModel", "com.cyrizo.a101.app.ui.register.viewmodel.OtpRegisterViewModel", "com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel", "com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel", "com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel", "com.cyrizo.a101.app.ui.home.fragments.qrcode.QrCodeViewModel", "com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel", "com.cyrizo.a101.app.ui.recipe.viewmodel.ReelsViewModel", "com.cyrizo.a101.app.ui.register.viewmodel.RegisterCompleteViewModel", "com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel", "com.cyrizo.a101.app.ui.profile.transactions.viewmodel.ShoppingDetailViewModel", "com.cyrizo.a101.app.ui.register.viewmodel.ShowContractViewModel", "com.cyrizo.a101.app.ui.splash.SplashViewModel", "com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel", "com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel", "com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel"), new ViewModelComponentBuilder(this.singletonCImpl, this.activityRetainedCImpl, null));
    }
}
