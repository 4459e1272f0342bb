/*
 * Builds and caches the app-wide object graph: an HTTP stack, two Retrofit services, one remote
 * data source and twenty repositories or use-case factories, plus field injection for the
 * application. The constructor gives each binding a ServiceProvider keyed by a numeric id and
 * wraps it in DoubleCheck, so the first get builds the object and later gets return that same
 * instance. ServiceProvider.get resolves dependencies by calling get on the other fields, so the
 * first request for any repository also builds the remote data source, both services, both
 * Retrofit instances and two OkHttp clients. Child component builders receive this component as
 * their parent.
 */
package com.cyrizo.a101.app;

import android.app.Application;
import android.content.Context;

import app.home.helpers.A101MepRepository;
import app.home.MainRepository;
import app.ui.markets.StoreRepository;
import campaigns.CampaignsRepository;
import account.RemoveAccountRepository;
import account.AccountRepository;
import app.register.usecase.RegisterSmsUseCaseFactory;
import app.register.usecase.PutAccountUseCaseFactory;
import app.register.usecase.ConsentUseCaseFactory;
import app.register.usecase.UserUseCaseFactory;
import balance.BalanceFaqRepository;
import recipe.RecipeRepository;
import qrcode.QrRepository;
import notifications.NotificationRepository;
import app.usage.UsageRepository;
import app.ui.profile.ProfileRepository;
import app.survey2.SurveyRepository;
import settings.remote.SettingsRepository;
import transactions.ShoppingHistoryRepository;
import app.splash.flow.AuthRepository;
import app.remote.A101RemoteDataSource;
import app.remote.LoggingInterceptor;
import network.ApiCallAdapterFactory;
import app.attr.Constants;
import startup.ApiListenerInitializer;
import startup.MessagingInitializer;
import startup.CrashlyticsInitializer;
import startup.EmsInitializer;
import startup.InitializerSet;

import com.google.gson.Gson;
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp;
import com.cyrizo.a101.app.data.service.util.A101AuthService;
import com.cyrizo.a101.app.data.service.util.A101CampaignService;
import com.cyrizo.a101.app.initializers.AppInitializer;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Application-wide component. Every binding is a ServiceProvider picked by a numeric id and
 * wrapped in DoubleCheck once.
 */
public final class ApplicationComponent extends A101AppComponent {
	/**
	 * Source of the Application and Context that the preference helpers and the HTTP interceptor
	 * builder use.
	 */
	public final ApplicationContextModule applicationModule;
	/**
	 * Passed to child builders as the parent reference; it is the same object as this.
	 */
	public final ApplicationComponent self = this;
	/**
	 * Id 3: the base Retrofit, built from the stored base URL and read only by id 2.
	 */
	public Provider<Retrofit> retrofit;
	public Provider<A101AuthService> authService;
	/**
	 * Id 5: the Retrofit for the campaign base URL, read only by id 4.
	 */
	public Provider<Retrofit> campaignRetrofit;
	public Provider<A101CampaignService> campaignService;
	/**
	 * Id 1 holds an A101RemoteDataSource, not a repository; id 0 and ids 6 to 24 are each built
	 * around this one cached instance.
	 */
	public Provider<A101RemoteDataSource> authRepository;
	/**
	 * Id 0; the fields from campaignsRepositoryProvider down to userUseCaseFactoryProvider use ids
	 * 6 to 24 in declaration order.
	 */
	public Provider<BalanceFaqRepository> repositoryProvider;
	public Provider<CampaignsRepository> campaignsRepositoryProvider;
	public Provider<RemoveAccountRepository> removeAccountRepositoryProvider;
	public Provider<A101MepRepository> a101MepRepositoryProvider;
	public Provider<MainRepository> mainRepositoryProvider;
	public Provider<StoreRepository> storeRepositoryProvider;
	public Provider<RecipeRepository> productRepositoryProvider;
	public Provider<RegisterSmsUseCaseFactory> registerSmsUseCaseFactoryProvider;
	public Provider<AccountRepository> accountRepositoryProvider;
	public Provider<UsageRepository> usageRepositoryProvider;
	public Provider<ProfileRepository> profileRepositoryProvider;
	public Provider<QrRepository> qrCodeRepositoryProvider;
	public Provider<NotificationRepository> notificationRepositoryProvider;
	public Provider<PutAccountUseCaseFactory> putAccountUseCaseFactoryProvider;
	public Provider<SurveyRepository> surveyRepositoryProvider;
	public Provider<SettingsRepository> settingsRepositoryProvider;
	public Provider<ShoppingHistoryRepository> shoppingHistoryRepositoryProvider;
	public Provider<ConsentUseCaseFactory> consentUseCaseFactoryProvider;
	public Provider<AuthRepository> authRepositoryProvider;
	public Provider<UserUseCaseFactory> userUseCaseFactoryProvider;

	/**
	 * Only wires providers; nothing is built here. Assignment order does not matter for
	 * dependencies because ServiceProvider.get reads the other fields at call time, but no get may
	 * run before the constructor returns, or it would find a null field. The AppModule argument is
	 * not stored.
	 */
	public ApplicationComponent(ApplicationContextModule applicationModule, AppModule appModule) {
		this.applicationModule = applicationModule;
		Provider dv = new ServiceProvider(this, 3);
		// Example: ServiceProvider(this, 3) is wrapped, the first retrofit.get() runs case 3, and
		// DoubleCheck hands back that same Retrofit on every later call.
		this.retrofit = !(dv instanceof DoubleCheck) ? DoubleCheck.provider(dv) : dv;
		Provider dv_1 = new ServiceProvider(this, 2);
		this.authService = !(dv_1 instanceof DoubleCheck) ? DoubleCheck.provider(dv_1) : dv_1;
		Provider dv_2 = new ServiceProvider(this, 5);
		this.campaignRetrofit = !(dv_2 instanceof DoubleCheck) ? DoubleCheck.provider(dv_2) : dv_2;
		Provider dv_3 = new ServiceProvider(this, 4);
		this.campaignService = !(dv_3 instanceof DoubleCheck) ? DoubleCheck.provider(dv_3) : dv_3;
		Provider dv_4 = new ServiceProvider(this, 1);
		this.authRepository = !(dv_4 instanceof DoubleCheck) ? DoubleCheck.provider(dv_4) : dv_4;
		Provider dv_5 = new ServiceProvider(this, 0);
		this.repositoryProvider = !(dv_5 instanceof DoubleCheck) ? DoubleCheck.provider(dv_5) : dv_5;
		Provider dv_6 = new ServiceProvider(this, 6);
		this.campaignsRepositoryProvider = !(dv_6 instanceof DoubleCheck) ? DoubleCheck.provider(dv_6) : dv_6;
		Provider dv_7 = new ServiceProvider(this, 7);
		this.removeAccountRepositoryProvider = !(dv_7 instanceof DoubleCheck) ? DoubleCheck.provider(dv_7) : dv_7;
		Provider dv_8 = new ServiceProvider(this, 8);
		this.a101MepRepositoryProvider = !(dv_8 instanceof DoubleCheck) ? DoubleCheck.provider(dv_8) : dv_8;
		Provider dv_9 = new ServiceProvider(this, 9);
		this.mainRepositoryProvider = !(dv_9 instanceof DoubleCheck) ? DoubleCheck.provider(dv_9) : dv_9;
		Provider dv_10 = new ServiceProvider(this, 10);
		this.storeRepositoryProvider = !(dv_10 instanceof DoubleCheck) ? DoubleCheck.provider(dv_10) : dv_10;
		Provider dv_11 = new ServiceProvider(this, 11);
		this.productRepositoryProvider = !(dv_11 instanceof DoubleCheck) ? DoubleCheck.provider(dv_11) : dv_11;
		Provider dv_12 = new ServiceProvider(this, 12);
		this.registerSmsUseCaseFactoryProvider = !(dv_12 instanceof DoubleCheck) ? DoubleCheck.provider(dv_12) : dv_12;
		Provider dv_13 = new ServiceProvider(this, 13);
		this.accountRepositoryProvider = !(dv_13 instanceof DoubleCheck) ? DoubleCheck.provider(dv_13) : dv_13;
		Provider dv_14 = new ServiceProvider(this, 14);
		this.usageRepositoryProvider = !(dv_14 instanceof DoubleCheck) ? DoubleCheck.provider(dv_14) : dv_14;
		Provider dv_15 = new ServiceProvider(this, 15);
		this.profileRepositoryProvider = !(dv_15 instanceof DoubleCheck) ? DoubleCheck.provider(dv_15) : dv_15;
		Provider dv_16 = new ServiceProvider(this, 16);
		this.qrCodeRepositoryProvider = !(dv_16 instanceof DoubleCheck) ? DoubleCheck.provider(dv_16) : dv_16;
		Provider dv_17 = new ServiceProvider(this, 17);
		this.notificationRepositoryProvider = !(dv_17 instanceof DoubleCheck) ? DoubleCheck.provider(dv_17) : dv_17;
		Provider dv_18 = new ServiceProvider(this, 18);
		this.putAccountUseCaseFactoryProvider = !(dv_18 instanceof DoubleCheck) ? DoubleCheck.provider(dv_18) : dv_18;
		Provider dv_19 = new ServiceProvider(this, 19);
		this.surveyRepositoryProvider = !(dv_19 instanceof DoubleCheck) ? DoubleCheck.provider(dv_19) : dv_19;
		Provider dv_20 = new ServiceProvider(this, 20);
		this.settingsRepositoryProvider = !(dv_20 instanceof DoubleCheck) ? DoubleCheck.provider(dv_20) : dv_20;
		Provider dv_21 = new ServiceProvider(this, 21);
		this.shoppingHistoryRepositoryProvider = !(dv_21 instanceof DoubleCheck) ? DoubleCheck.provider(dv_21) : dv_21;
		Provider dv_22 = new ServiceProvider(this, 22);
		this.consentUseCaseFactoryProvider = !(dv_22 instanceof DoubleCheck) ? DoubleCheck.provider(dv_22) : dv_22;
		Provider dv_23 = new ServiceProvider(this, 23);
		this.authRepositoryProvider = !(dv_23 instanceof DoubleCheck) ? DoubleCheck.provider(dv_23) : dv_23;
		Provider dv_24 = new ServiceProvider(this, 24);
		this.userUseCaseFactoryProvider = !(dv_24 instanceof DoubleCheck) ? DoubleCheck.provider(dv_24) : dv_24;
	}

	/**
	 * Returns a new PreferenceHelperImp on each call, never a cached one, over the store named
	 * a101-mes-pref; a null component fails at requireNonNull with a NullPointerException.
	 */
	public static PreferenceHelperImp createPreferenceHelper(ApplicationComponent component) {
		Objects.requireNonNull(component);
		return new PreferenceHelperImp(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule), "a101-mes-pref");
	}

	/**
	 * Builds a new client on each call; cases 3 and 5 each call it, so the two Retrofit instances
	 * get separate clients with identical settings. The context comes from getApplicationContext2,
	 * while the Application for the interceptor builder comes from the module.
	 */
	public static OkHttpClient createOkHttpClient(ApplicationComponent component) {
		Context appContext = component.getApplicationContext2();
		PreferenceHelperImp preferences = new PreferenceHelperImp(appContext, "a101-mes-pref");
		// Becomes the client's only application interceptor at the addInterceptor call below and
		// is created with the same a101-mes-pref store name.
		LoggingInterceptor lg = new LoggingInterceptor(preferences);
		Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule);
		Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
		ChuckerInterceptor.Builder interceptorBuilder = new ChuckerInterceptor.Builder(app);
		ChuckerCollector inMemoryCache = new ChuckerCollector(app, false);
		interceptorBuilder.collector(inMemoryCache);
		// Bodies longer than this are cut in what the interceptor records.
		interceptorBuilder.maxContentLength(250000L);
		interceptorBuilder.redactHeaders(Collections.emptySet());
		interceptorBuilder.alwaysReadResponseBody(false);
		// Built and discarded; it is never added to the client below.
		interceptorBuilder.build();
		int constantValue = Constants.ZERO;
		Intrinsics.checkNotNullExpressionValue(Boolean.FALSE, "GADGET_ENABLED");
		OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
		// Three 60-second timeouts are set: read, connect and write.
		long timeInSecond = 60L;
		TimeUnit tus = TimeUnit.SECONDS;
		Intrinsics.checkNotNullParameter(tus, "unit");
		okHttpClientBuilder.readTimeout(timeInSecond, tus);
		long timeInSecond_1 = 60L;
		okHttpClientBuilder.connectTimeout(timeInSecond_1, tus);
		long timeInSecond_2 = 60L;
		okHttpClientBuilder.writeTimeout(timeInSecond_2, tus);
		okHttpClientBuilder.addInterceptor(lg);
		// Each of the two hosts gets four pins; OkHttp rejects a connection to a listed host
		// unless its certificate chain matches at least one of that host's pins, and hosts not
		// listed are not pinned.
		CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
		certificatePinnerBuilder.add("offers.example", "sha256/jo4RkkJr2hSO7/fYHoxCAsdSlYo=");
		certificatePinnerBuilder.add("offers.example", "sha256/2jmj7l5rSw0yVb/vlWAYkK/YBwk=");
		certificatePinnerBuilder.add("offers.example", "sha256/mCPVUHzSubXZ0YgNLrfh2HsY+gPOyAQ/dPxnY8U2jWI=");
		certificatePinnerBuilder.add("offers.example", "sha256//juXjHsYBPFsiCAcFLvuIm8SFlkbyxcVWKzw6NqAfAw=");
		certificatePinnerBuilder.add("login.example", "sha256/jo4RkkJr2hSO7/fYHoxCAsdSlYo=");
		certificatePinnerBuilder.add("login.example", "sha256/2jmj7l5rSw0yVb/vlWAYkK/YBwk=");
		certificatePinnerBuilder.add("login.example", "sha256/mCPVUHzSubXZ0YgNLrfh2HsY+gPOyAQ/dPxnY8U2jWI=");
		certificatePinnerBuilder.add("login.example", "sha256//juXjHsYBPFsiCAcFLvuIm8SFlkbyxcVWKzw6NqAfAw=");
		CertificatePinner val = certificatePinnerBuilder.build();
		okHttpClientBuilder.certificatePinner(val);
		return okHttpClientBuilder.build();
	}

	@Override
	public Set<Boolean> getDisableFragmentGetContextFix() {
		// The method only returns the empty set.
		Set featureFlags = ImmutableSet.of();
		return featureFlags;
	}

	@Override
	public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
		// Passes this component as the parent; the module slot is null, and the builder never
		// stores it.
		return new ActivityRetainedComponentBuilder(this.self, null);
	}

	/**
	 * Throws if the module yields no Application, yet the returned Context comes from the A101App
	 * singleton rather than from the module, and the Intrinsics check throws if that context is
	 * null.
	 */
	public final Context getApplicationContext2() {
		Objects.requireNonNull(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule), "Cannot return null from a non-@Nullable @Provides method");
		Context appContext = A101App.getInstance().getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(appContext, "A101App.instance.applicationContext");
		return appContext;
	}

	@Override
	public void injectA101App(A101App a101App) {
		// Each call creates new initializers, a new set and a new preference helper and assigns
		// them to the application's two fields.
		ApiListenerInitializer apiListenerInitializer = new ApiListenerInitializer();
		MessagingInitializer messagingInitializer = new MessagingInitializer();
		CrashlyticsInitializer crashlyticsInitializer = new CrashlyticsInitializer();
		EmsInitializer emsInitializer = new EmsInitializer();
		// The four initializers are kept in this order.
		ImmutableSet<AppInitializer> appInitializers = ImmutableSet.of(apiListenerInitializer, messagingInitializer, crashlyticsInitializer, emsInitializer);
		// Guava's ImmutableSet iterates in insertion order, so InitializerSet sees the
		// initializers in the order they are listed above.
		a101App.initializers = new InitializerSet(appInitializers);
		a101App.preferenceHelper = new PreferenceHelperImp(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), "a101-mes-pref");
	}

	/**
	 * Builds one binding, chosen by id, on every get and caches nothing itself; single instances
	 * come only from the DoubleCheck wrapper the constructor adds.
	 */
	public static final class ServiceProvider<T> implements Provider<T> {
		public final ApplicationComponent applicationComponent;
		public final int id;

		public ServiceProvider(ApplicationComponent applicationComponent, int id) {
			this.applicationComponent = applicationComponent;
			this.id = id;
		}

		// Creates the binding selected by id.
		@Override
		public T get() {
			// An id outside 0 to 24 reaches the default branch, e.g. id 25 throws
			// AssertionError(25).
			switch (this.id) {
				case 0:
					return (T)new BalanceFaqRepository(this.applicationComponent.authRepository.get());
				case 1:
					// Getting authService builds ids 2 then 3, and getting campaignService builds
					// 4 then 5, so the first data-source request builds both Retrofit stacks.
					A101AuthService auth = this.applicationComponent.authService.get();
					A101CampaignService campaign = this.applicationComponent.campaignService.get();
					// A fresh helper on each build, unlike the two services, which are cached
					// singletons.
					PreferenceHelperImp preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
					// These throw if either service is null, before the data source is
					// constructed.
					Intrinsics.checkNotNullParameter(auth, "a101AuthService");
					Intrinsics.checkNotNullParameter(campaign, "a101CampaignService");
					A101RemoteDataSource dep = new A101RemoteDataSource(auth, campaign, preferenceHelper);
					return (T)dep;
				case 2:
					Retrofit retrofit = this.applicationComponent.retrofit.get();
					Intrinsics.checkNotNullParameter(retrofit, "retrofit");
					// Retrofit.create returns a proxy that implements the service interface; the
					// check after it throws if the result is null.
					Object dep_1 = retrofit.create(A101AuthService.class);
					Intrinsics.checkNotNullExpressionValue(dep_1, "retrofit.create(A101AuthService::class.java)");
					return (T)dep_1;
				case 3:
					OkHttpClient okHttpClient = ApplicationComponent.createOkHttpClient(this.applicationComponent);
					Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationModule);
					PreferenceHelperImp basePreferences = new PreferenceHelperImp(context, "a101-mes-pref");
					Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
					retrofitBuilder.client(okHttpClient);
					// The base URL is read once, at the first get; because DoubleCheck caches this
					// Retrofit, a later change to the stored URL does not reach it for the life of
					// this component.
					String baseUrl = String.valueOf(basePreferences.getBaseURL());
					retrofitBuilder.baseUrl(baseUrl);
					Gson gson = new Gson();
					GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
					// The Gson converter is added first, before the call adapter.
					retrofitBuilder.addConverterFactory(gsonConverterFactory);
					ApiCallAdapterFactory callAdapterFactory = new ApiCallAdapterFactory(null);
					retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
					Object dep_2 = retrofitBuilder.build();
					return (T)dep_2;
				case 4:
					// Reads the separately cached campaign Retrofit, so this service uses the
					// campaign base URL and not the one from case 3.
					Retrofit campaignRetrofit = this.applicationComponent.campaignRetrofit.get();
					Intrinsics.checkNotNullParameter(campaignRetrofit, "retrofit");
					Object dep_3 = campaignRetrofit.create(A101CampaignService.class);
					Intrinsics.checkNotNullExpressionValue(dep_3, "retrofit.create(A101CampaignService::class.java)");
					return (T)dep_3;
				case 5:
					OkHttpClient okHttpClient_1 = ApplicationComponent.createOkHttpClient(this.applicationComponent);
					Context context_1 = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationModule);
					PreferenceHelperImp campaignPreferences = new PreferenceHelperImp(context_1, "a101-mes-pref");
					Retrofit.Builder retrofitBuilder_1 = new Retrofit.Builder();
					retrofitBuilder_1.client(okHttpClient_1);
					// Same build as case 3 except the URL source, getCampaignBaseURL, which is
					// likewise read once and then fixed by DoubleCheck.
					String str = String.valueOf(campaignPreferences.getCampaignBaseURL());
					retrofitBuilder_1.baseUrl(str);
					Gson gson_1 = new Gson();
					GsonConverterFactory gsonConverterFactory_1 = GsonConverterFactory.create(gson_1);
					retrofitBuilder_1.addConverterFactory(gsonConverterFactory_1);
					ApiCallAdapterFactory callAdapterFactory_1 = new ApiCallAdapterFactory(null);
					retrofitBuilder_1.addCallAdapterFactory(callAdapterFactory_1);
					Object dep_5 = retrofitBuilder_1.build();
					return (T)dep_5;
				case 6:
					// Cases 6 to 24 follow case 0: each wraps the single cached
					// A101RemoteDataSource, so all these repositories and factories share one data
					// source and, through it, the same two services.
					return (T)new CampaignsRepository(this.applicationComponent.authRepository.get());
				case 7:
					return (T)new RemoveAccountRepository(this.applicationComponent.authRepository.get());
				case 8:
					return (T)new A101MepRepository(this.applicationComponent.authRepository.get());
				case 9:
					return (T)new MainRepository(this.applicationComponent.authRepository.get());
				case 10:
					return (T)new StoreRepository(this.applicationComponent.authRepository.get());
				case 11:
					return (T)new RecipeRepository(this.applicationComponent.authRepository.get());
				case 12:
					return (T)new RegisterSmsUseCaseFactory(this.applicationComponent.authRepository.get());
				case 13:
					return (T)new AccountRepository(this.applicationComponent.authRepository.get());
				case 14:
					return (T)new UsageRepository(this.applicationComponent.authRepository.get());
				case 15:
					return (T)new ProfileRepository(this.applicationComponent.authRepository.get());
				case 16:
					return (T)new QrRepository(this.applicationComponent.authRepository.get());
				case 17:
					return (T)new NotificationRepository(this.applicationComponent.authRepository.get());
				case 18:
					return (T)new PutAccountUseCaseFactory(this.applicationComponent.authRepository.get());
				case 19:
					return (T)new SurveyRepository(this.applicationComponent.authRepository.get());
				case 20:
					return (T)new SettingsRepository(this.applicationComponent.authRepository.get());
				case 21:
					return (T)new ShoppingHistoryRepository(this.applicationComponent.authRepository.get());
				case 22:
					return (T)new ConsentUseCaseFactory(this.applicationComponent.authRepository.get());
				case 23:
					return (T)new AuthRepository(this.applicationComponent.authRepository.get());
				case 24:
					return (T)new UserUseCaseFactory(this.applicationComponent.authRepository.get());
				default:
					// The constructor uses exactly the 25 ids from 0 to 24, so only a provider
					// built elsewhere with another id can get here.
					throw new AssertionError(this.id);
			}
		}
	}
}
