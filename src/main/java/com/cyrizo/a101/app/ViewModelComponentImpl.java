/*
 * Builds the ViewModels for one ViewModel scope and exposes them for lookup by class name. The
 * constructor stores the application and activity-retained components, then initialize creates 23
 * SwitchingProvider instances numbered 0 to 22, one per ViewModel field. getHiltViewModelMap keys
 * each provider by its ViewModel's fully qualified class name. When a provider's get is called, it
 * switches on its number and constructs a new ViewModel. Arguments come from the application
 * component's providers, from ApplicationComponent.createPreferenceHelper and, for six of the
 * ViewModels, from a new FirebaseAnalyticsHelper.
 */
package com.cyrizo.a101.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import analytics.FirebaseAnalyticsHelper;

import com.google.common.collect.ImmutableMap;

import com.cyrizo.a101.app.ui.home.HomeViewModel;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel;
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel;
import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel;
import com.cyrizo.a101.app.ui.home.fragments.qrcode.QrCodeViewModel;
import com.cyrizo.a101.app.ui.markets.viewmodel.MarketViewModel;
import com.cyrizo.a101.app.ui.onboarding.viewmodel.OnBoardingViewModel;
import com.cyrizo.a101.app.ui.profile.balance.BalanceViewModel;
import com.cyrizo.a101.app.ui.profile.notification.NotificationViewModel;
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel;
import com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel;
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.ShoppingDetailViewModel;
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel;
import com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel;
import com.cyrizo.a101.app.ui.recipe.viewmodel.ReelsViewModel;
import com.cyrizo.a101.app.ui.register.viewmodel.OtpRegisterViewModel;
import com.cyrizo.a101.app.ui.register.viewmodel.RegisterCompleteViewModel;
import com.cyrizo.a101.app.ui.register.viewmodel.ShowContractViewModel;
import com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel;
import com.cyrizo.a101.app.ui.splash.SplashViewModel;
import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentImpl extends A101App_HiltComponents$ViewModelC {
  /**
   * Source of every repository, use-case factory and preference helper the ViewModels receive, and
   * of the application context used by firebaseAnalyticsHelper.
   */
  public final ApplicationComponent singletonComponent;

  /**
   * Passed on to every SwitchingProvider created in initialize.
   */
  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * The field initializer runs before the constructor body, so this already points at this
   * instance when initialize hands it to each provider.
   */
  public final ViewModelComponentImpl viewModelComponentImpl = this;

  /**
   * Each provider field below holds a SwitchingProvider whose number, assigned in initialize,
   * fixes which ViewModel it builds; this one gets 0.
   */
  public Provider<BalanceViewModel> balanceViewModelProvider;

  public Provider<CampaignsViewModel> campaignsViewModelProvider;

  public Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

  public Provider<HomeViewModel> homeViewModelProvider;

  public Provider<MainViewModel> mainViewModelProvider;

  public Provider<MarketViewModel> marketViewModelProvider;

  public Provider<NotificationViewModel> notificationViewModelProvider;

  public Provider<OnBoardingViewModel> onBoardingViewModelProvider;

  public Provider<OtpRegisterViewModel> otpRegisterViewModelProvider;

  public Provider<PersonalInfoViewModel> personalInfoViewModelProvider;

  public Provider<PlusViewModel> plusViewModelProvider;

  public Provider<ProfileViewModel> profileViewModelProvider;

  public Provider<QrCodeViewModel> qrCodeViewModelProvider;

  public Provider<RecipesViewModel> recipesViewModelProvider;

  public Provider<ReelsViewModel> reelsViewModelProvider;

  public Provider<RegisterCompleteViewModel> registerCompleteViewModelProvider;

  public Provider<SettingsViewModel> settingsViewModelProvider;

  public Provider<ShoppingDetailViewModel> shoppingDetailViewModelProvider;

  public Provider<ShowContractViewModel> showContractViewModelProvider;

  public Provider<SplashViewModel> splashViewModelProvider;

  public Provider<SurveyViewModel> surveyViewModelProvider;

  public Provider<TransactionViewModel> transactionViewModelProvider;

  public Provider<VerifyNumberViewModel> verifyNumberViewModelProvider;

  /**
   * Assigns both component fields before calling initialize because initialize copies them into
   * every provider. In the reverse order every provider would hold a null singletonComponent, and
   * every get would throw NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public ViewModelComponentImpl(ApplicationComponent singletonComponentParam,
      ActivityRetainedComponent activityRetainedComponentParam,
      SavedStateHandle stateHandleParam, ViewModelLifecycle savedStateHandleHolderParam,
      AppModule buttonBindingAdaptersParam) {
    this.singletonComponent = singletonComponentParam;
    this.activityRetainedComponent = activityRetainedComponentParam;
    initialize(stateHandleParam, savedStateHandleHolderParam, buttonBindingAdaptersParam);

  }

  /**
   * Makes a new FirebaseAnalyticsHelper on every call from the singleton component's application
   * context. HomeViewModel, MainViewModel, RecipesViewModel, RegisterCompleteViewModel,
   * SurveyViewModel and VerifyNumberViewModel therefore each get their own instance rather than a
   * shared one.
   */
  public static FirebaseAnalyticsHelper firebaseAnalyticsHelper(ViewModelComponentImpl component) {
    return new FirebaseAnalyticsHelper(component.singletonComponent.getApplicationContext2());
  }

  /**
   * Only fills the 23 provider fields; a SwitchingProvider constructor just stores references, so
   * no repository is touched until a ViewModel is requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle stateHandleParam,
      final ViewModelLifecycle savedStateHandleHolderParam,
      final AppModule buttonBindingAdaptersParam) {
    // The last argument must match the case in SwitchingProvider.get that builds this field's
    // type: for example, qrCodeViewModelProvider gets 12, and case 12 constructs a
    // QrCodeViewModel. The numbers follow the alphabetical order of the simple class names,
    // Balance through VerifyNumber.
    this.balanceViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 0);
    this.campaignsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 1);
    this.deleteAccountViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 2);
    this.homeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 3);
    this.mainViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 4);
    this.marketViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 5);
    this.notificationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 6);
    this.onBoardingViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 7);
    this.otpRegisterViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 8);
    this.personalInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 9);
    this.plusViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 10);
    this.profileViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 11);
    this.qrCodeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 12);
    this.recipesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 13);
    this.reelsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 14);
    this.registerCompleteViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 15);
    this.settingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 16);
    this.shoppingDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 17);
    this.showContractViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 18);
    this.splashViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 19);
    this.surveyViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 20);
    this.transactionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 21);
    this.verifyNumberViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponentImpl, 22);
  }

  /**
   * Builds a new map on every call, but the values are the same provider objects created once in
   * initialize. Keys are fully qualified class names, so renaming or moving a ViewModel class
   * means changing its key string here as well as its import. Guava's build() rejects duplicate
   * keys with IllegalArgumentException, so a repeated name would make every call fail.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The builder is sized for exactly 23 entries, one per provider field: adding or removing a
    // ViewModel means changing the size too.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(23);
    // Each key must be paired with the provider numbered for that same class. Pairing this key
    // with campaignsViewModelProvider, for instance, would hand out a CampaignsViewModel when a
    // BalanceViewModel is asked for.
    builder.put("com.cyrizo.a101.app.ui.profile.balance.BalanceViewModel", balanceViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel", campaignsViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel", deleteAccountViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.home.HomeViewModel", homeViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel", mainViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.markets.viewmodel.MarketViewModel", marketViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.profile.notification.NotificationViewModel", notificationViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.onboarding.viewmodel.OnBoardingViewModel", onBoardingViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.register.viewmodel.OtpRegisterViewModel", otpRegisterViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel", personalInfoViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel", plusViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel", profileViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.home.fragments.qrcode.QrCodeViewModel", qrCodeViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel", recipesViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.recipe.viewmodel.ReelsViewModel", reelsViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.register.viewmodel.RegisterCompleteViewModel", registerCompleteViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel", settingsViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.profile.transactions.viewmodel.ShoppingDetailViewModel", shoppingDetailViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.register.viewmodel.ShowContractViewModel", showContractViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.splash.SplashViewModel", splashViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel", surveyViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel", transactionViewModelProvider);
    builder.put("com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel", verifyNumberViewModelProvider);
    return builder.build();
  }

  /**
   * One provider class serves all 23 ViewModel fields. It keeps only the application component,
   * the owning ViewModelComponentImpl and a number, and decides what to build from that number
   * when get is called.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ApplicationComponent singletonComponent;

    public final ViewModelComponentImpl viewModelComponentImpl;

    /**
     * Valid range is 0 to 22; any other value reaches the default branch of get.
     */
    public final int id;

    /**
     * Only stores references; nothing is built until get.
     */
    public SwitchingProvider(ApplicationComponent singletonComponentParam,
        ActivityRetainedComponent activityRetainedComponentParam,
        ViewModelComponentImpl viewModelComponentImplParam, int idParam) {
      this.singletonComponent = singletonComponentParam;
      this.viewModelComponentImpl = viewModelComponentImplParam;
      this.id = idParam;
    }

    /**
     * Returns a new ViewModel on every call, with nothing cached here. The (T) casts are unchecked
     * because of erasure, so a provider whose number does not match its declared type returns the
     * wrong class without error here. The failure then shows up later as a ClassCastException
     * where the result is used as T.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0: // com.cyrizo.a101.app.ui.profile.balance.BalanceViewModel 
        // Repository arguments are fetched from the application component's provider fields at the
        // moment this ViewModel is built.
        return (T) new BalanceViewModel(singletonComponent.repositoryProvider.get());

        case 1: // com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel 
        return (T) new CampaignsViewModel(singletonComponent.campaignsRepositoryProvider.get());

        case 2: // com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.DeleteAccountViewModel 
        return (T) new DeleteAccountViewModel(singletonComponent.removeAccountRepositoryProvider.get());

        case 3: // com.cyrizo.a101.app.ui.home.HomeViewModel 
        // Arguments are evaluated left to right: a preference helper from createPreferenceHelper,
        // then the repository, then a new analytics helper.
        return (T) new HomeViewModel(ApplicationComponent.createPreferenceHelper(singletonComponent), singletonComponent.a101MepRepositoryProvider.get(), ViewModelComponentImpl.firebaseAnalyticsHelper(viewModelComponentImpl));

        case 4: // com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel 
        return (T) new MainViewModel(singletonComponent.mainRepositoryProvider.get(), ViewModelComponentImpl.firebaseAnalyticsHelper(viewModelComponentImpl));

        case 5: // com.cyrizo.a101.app.ui.markets.viewmodel.MarketViewModel 
        return (T) new MarketViewModel(singletonComponent.storeRepositoryProvider.get());

        case 6: // com.cyrizo.a101.app.ui.profile.notification.NotificationViewModel 
        return (T) new NotificationViewModel(singletonComponent.notificationRepositoryProvider.get());

        case 7: // com.cyrizo.a101.app.ui.onboarding.viewmodel.OnBoardingViewModel 
        // OnBoardingViewModel and ReelsViewModel (case 14) are the only ViewModels built with no
        // arguments, so they need nothing from either component.
        return (T) new OnBoardingViewModel();

        case 8: // com.cyrizo.a101.app.ui.register.viewmodel.OtpRegisterViewModel 
        // Receives a use-case factory rather than a repository, as do cases 15, 18 and 22.
        return (T) new OtpRegisterViewModel(singletonComponent.registerSmsUseCaseFactoryProvider.get());

        case 9: // com.cyrizo.a101.app.ui.profile.personalinfo.viewmodel.PersonalInfoViewModel 
        return (T) new PersonalInfoViewModel(singletonComponent.accountRepositoryProvider.get());

        case 10: // com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel 
        return (T) new PlusViewModel(singletonComponent.usageRepositoryProvider.get());

        case 11: // com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel 
        // ProfileViewModel, SettingsViewModel and SplashViewModel all take the preference helper
        // first and a repository second.
        return (T) new ProfileViewModel(ApplicationComponent.createPreferenceHelper(singletonComponent), singletonComponent.profileRepositoryProvider.get());

        case 12: // com.cyrizo.a101.app.ui.home.fragments.qrcode.QrCodeViewModel 
        return (T) new QrCodeViewModel(singletonComponent.qrCodeRepositoryProvider.get());

        case 13: // com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel 
        return (T) new RecipesViewModel(singletonComponent.productRepositoryProvider.get(), ViewModelComponentImpl.firebaseAnalyticsHelper(viewModelComponentImpl));

        case 14: // com.cyrizo.a101.app.ui.recipe.viewmodel.ReelsViewModel 
        return (T) new ReelsViewModel();

        case 15: // com.cyrizo.a101.app.ui.register.viewmodel.RegisterCompleteViewModel 
        // Takes four dependencies, the most of any case. Its survey repository comes from the same
        // surveyRepositoryProvider that SurveyViewModel (case 20) uses.
        return (T) new RegisterCompleteViewModel(singletonComponent.putAccountUseCaseFactoryProvider.get(), singletonComponent.surveyRepositoryProvider.get(), ApplicationComponent.createPreferenceHelper(singletonComponent), ViewModelComponentImpl.firebaseAnalyticsHelper(viewModelComponentImpl));

        case 16: // com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel 
        return (T) new SettingsViewModel(ApplicationComponent.createPreferenceHelper(singletonComponent), singletonComponent.settingsRepositoryProvider.get());

        case 17: // com.cyrizo.a101.app.ui.profile.transactions.viewmodel.ShoppingDetailViewModel 
        // ShoppingDetailViewModel and TransactionViewModel (case 21) both draw from
        // shoppingHistoryRepositoryProvider.
        return (T) new ShoppingDetailViewModel(singletonComponent.shoppingHistoryRepositoryProvider.get());

        case 18: // com.cyrizo.a101.app.ui.register.viewmodel.ShowContractViewModel 
        return (T) new ShowContractViewModel(singletonComponent.consentUseCaseFactoryProvider.get(), ApplicationComponent.createPreferenceHelper(singletonComponent));

        case 19: // com.cyrizo.a101.app.ui.splash.SplashViewModel 
        return (T) new SplashViewModel(ApplicationComponent.createPreferenceHelper(singletonComponent), singletonComponent.authRepositoryProvider.get());

        case 20: // com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel 
        // Uses the same three kinds of argument as HomeViewModel but in the order repository,
        // preference helper, analytics helper. Argument order differs between cases, so copy it
        // from each constructor rather than from a neighbouring case.
        return (T) new SurveyViewModel(singletonComponent.surveyRepositoryProvider.get(), ApplicationComponent.createPreferenceHelper(singletonComponent), ViewModelComponentImpl.firebaseAnalyticsHelper(viewModelComponentImpl));

        case 21: // com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel 
        return (T) new TransactionViewModel(singletonComponent.shoppingHistoryRepositoryProvider.get());

        case 22: // com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel 
        return (T) new VerifyNumberViewModel(ApplicationComponent.createPreferenceHelper(singletonComponent), singletonComponent.userUseCaseFactoryProvider.get(), ViewModelComponentImpl.firebaseAnalyticsHelper(viewModelComponentImpl));

        // Reached only by a provider numbered outside 0 to 22; the AssertionError carries that
        // number so the bad provider can be identified.
        default: throw new AssertionError(id);
      }
    }
  }
}
