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
import repository.DataRepository;
import products.ProductRepository;
import qrcode.QrCodeRepository;
import notifications.NotificationRepository;
import app.usage.UsageRepository;
import app.ui.profile.ProfileRepository;
import app.survey2.SurveyRepository;
import settings.remote.SettingsRepository;
import history.ShoppingHistoryRepository;
import app.splash.flow.AuthRepository;
import app.remote.A101RemoteDataSource;
import app.remote.LoggingInterceptor;
import network.ApiCallAdapterFactory;
import app.attr.Constants;
import di.ContextFactory;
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

import dc.t4_2;

import gs.e0_2;

import xt.z_2;

import pd.f0_2;
import pd.o_2;

import pr.q_2;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Application-wide component. Every binding is a ServiceProvider picked by a numeric id and
 * wrapped in iq.a_2 once.
 */
public final class ApplicationComponent extends A101AppComponent {
	public final fq.a_2 applicationModule;
	public final ApplicationComponent self = this;
	public Provider<z_2> retrofit;
	public Provider<A101AuthService> authService;
	public Provider<z_2> campaignRetrofit;
	public Provider<A101CampaignService> campaignService;
	public Provider<A101RemoteDataSource> authRepository;
	public Provider<DataRepository> repositoryProvider;
	public Provider<CampaignsRepository> campaignsRepositoryProvider;
	public Provider<RemoveAccountRepository> removeAccountRepositoryProvider;
	public Provider<A101MepRepository> a101MepRepositoryProvider;
	public Provider<MainRepository> mainRepositoryProvider;
	public Provider<StoreRepository> storeRepositoryProvider;
	public Provider<ProductRepository> productRepositoryProvider;
	public Provider<RegisterSmsUseCaseFactory> registerSmsUseCaseFactoryProvider;
	public Provider<AccountRepository> accountRepositoryProvider;
	public Provider<UsageRepository> usageRepositoryProvider;
	public Provider<ProfileRepository> profileRepositoryProvider;
	public Provider<QrCodeRepository> qrCodeRepositoryProvider;
	public Provider<NotificationRepository> notificationRepositoryProvider;
	public Provider<PutAccountUseCaseFactory> putAccountUseCaseFactoryProvider;
	public Provider<SurveyRepository> surveyRepositoryProvider;
	public Provider<SettingsRepository> settingsRepositoryProvider;
	public Provider<ShoppingHistoryRepository> shoppingHistoryRepositoryProvider;
	public Provider<ConsentUseCaseFactory> consentUseCaseFactoryProvider;
	public Provider<AuthRepository> authRepositoryProvider;
	public Provider<UserUseCaseFactory> userUseCaseFactoryProvider;

	public ApplicationComponent(fq.a_2 applicationModule, AppModule appModule) {
		this.applicationModule = applicationModule;
		// Ids are not in field order. get() reads the sibling fields lazily, so the order only
		// matters in that every field must be set before the first get().
		Provider dv = new ServiceProvider(this, 3);
		Object uninitialized = iq.a_2.c;
		// Id 3 builds the main Retrofit instance from the base URL.
		this.retrofit = !(dv instanceof iq.a_2) ? new iq.a_2<>(dv) : dv;
		Provider dv_1 = new ServiceProvider(this, 2);
		this.authService = !(dv_1 instanceof iq.a_2) ? new iq.a_2<>(dv_1) : dv_1;
		Provider dv_2 = new ServiceProvider(this, 5);
		// Id 5 builds a second Retrofit instance from the campaign base URL, with its own OkHttp
		// client.
		this.campaignRetrofit = !(dv_2 instanceof iq.a_2) ? new iq.a_2<>(dv_2) : dv_2;
		Provider dv_3 = new ServiceProvider(this, 4);
		this.campaignService = !(dv_3 instanceof iq.a_2) ? new iq.a_2<>(dv_3) : dv_3;
		Provider dv_4 = new ServiceProvider(this, 1);
		// Id 1 combines both services, so it pulls in ids 2 and 4 and, through them, ids 3 and 5.
		this.authRepository = !(dv_4 instanceof iq.a_2) ? new iq.a_2<>(dv_4) : dv_4;
		Provider dv_5 = new ServiceProvider(this, 0);
		this.repositoryProvider = !(dv_5 instanceof iq.a_2) ? new iq.a_2<>(dv_5) : dv_5;
		Provider dv_6 = new ServiceProvider(this, 6);
		// Ids 6 to 24 each wrap the remote data source from id 1 and share it through
		// authRepository.
		this.campaignsRepositoryProvider = !(dv_6 instanceof iq.a_2) ? new iq.a_2<>(dv_6) : dv_6;
		Provider dv_7 = new ServiceProvider(this, 7);
		this.removeAccountRepositoryProvider = !(dv_7 instanceof iq.a_2) ? new iq.a_2<>(dv_7) : dv_7;
		Provider dv_8 = new ServiceProvider(this, 8);
		this.a101MepRepositoryProvider = !(dv_8 instanceof iq.a_2) ? new iq.a_2<>(dv_8) : dv_8;
		Provider dv_9 = new ServiceProvider(this, 9);
		this.mainRepositoryProvider = !(dv_9 instanceof iq.a_2) ? new iq.a_2<>(dv_9) : dv_9;
		Provider dv_10 = new ServiceProvider(this, 10);
		this.storeRepositoryProvider = !(dv_10 instanceof iq.a_2) ? new iq.a_2<>(dv_10) : dv_10;
		Provider dv_11 = new ServiceProvider(this, 11);
		this.productRepositoryProvider = !(dv_11 instanceof iq.a_2) ? new iq.a_2<>(dv_11) : dv_11;
		Provider dv_12 = new ServiceProvider(this, 12);
		this.registerSmsUseCaseFactoryProvider = !(dv_12 instanceof iq.a_2) ? new iq.a_2<>(dv_12) : dv_12;
		Provider dv_13 = new ServiceProvider(this, 13);
		this.accountRepositoryProvider = !(dv_13 instanceof iq.a_2) ? new iq.a_2<>(dv_13) : dv_13;
		Provider dv_14 = new ServiceProvider(this, 14);
		this.usageRepositoryProvider = !(dv_14 instanceof iq.a_2) ? new iq.a_2<>(dv_14) : dv_14;
		Provider dv_15 = new ServiceProvider(this, 15);
		this.profileRepositoryProvider = !(dv_15 instanceof iq.a_2) ? new iq.a_2<>(dv_15) : dv_15;
		Provider dv_16 = new ServiceProvider(this, 16);
		this.qrCodeRepositoryProvider = !(dv_16 instanceof iq.a_2) ? new iq.a_2<>(dv_16) : dv_16;
		Provider dv_17 = new ServiceProvider(this, 17);
		this.notificationRepositoryProvider = !(dv_17 instanceof iq.a_2) ? new iq.a_2<>(dv_17) : dv_17;
		Provider dv_18 = new ServiceProvider(this, 18);
		this.putAccountUseCaseFactoryProvider = !(dv_18 instanceof iq.a_2) ? new iq.a_2<>(dv_18) : dv_18;
		Provider dv_19 = new ServiceProvider(this, 19);
		this.surveyRepositoryProvider = !(dv_19 instanceof iq.a_2) ? new iq.a_2<>(dv_19) : dv_19;
		Provider dv_20 = new ServiceProvider(this, 20);
		this.settingsRepositoryProvider = !(dv_20 instanceof iq.a_2) ? new iq.a_2<>(dv_20) : dv_20;
		Provider dv_21 = new ServiceProvider(this, 21);
		this.shoppingHistoryRepositoryProvider = !(dv_21 instanceof iq.a_2) ? new iq.a_2<>(dv_21) : dv_21;
		Provider dv_22 = new ServiceProvider(this, 22);
		this.consentUseCaseFactoryProvider = !(dv_22 instanceof iq.a_2) ? new iq.a_2<>(dv_22) : dv_22;
		Provider dv_23 = new ServiceProvider(this, 23);
		this.authRepositoryProvider = !(dv_23 instanceof iq.a_2) ? new iq.a_2<>(dv_23) : dv_23;
		Provider dv_24 = new ServiceProvider(this, 24);
		this.userUseCaseFactoryProvider = !(dv_24 instanceof iq.a_2) ? new iq.a_2<>(dv_24) : dv_24;
	}

	/**
	 * Every caller uses the name "a101-mes-pref"; a different name would split the stored settings
	 * into a separate file.
	 */
	public static PreferenceHelperImp createPreferenceHelper(ApplicationComponent component) {
		Objects.requireNonNull(component);
		return new PreferenceHelperImp(ContextFactory.provideContext(component.applicationModule), "a101-mes-pref");
	}

	/**
	 * Called once per Retrofit instance, so the main and campaign services each get their own
	 * client, interceptor and pins.
	 */
	public static ns.z_2 createOkHttpClient(ApplicationComponent component) {
		Context appContext = component.getApplicationContext2();
		PreferenceHelperImp preferences = new PreferenceHelperImp(appContext, "a101-mes-pref");
		// The logging interceptor gets its own preference helper on the same file.
		LoggingInterceptor lg = new LoggingInterceptor(preferences);
		Application app = t4_2.o(component.applicationModule.a);
		// Fails fast with a message when the module gives back no Application.
		Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
		q3.d_2.a_2 interceptorBuilder = new q3.d_2.a_2(app);
		q3.c_2 inMemoryCache = new q3.c_2(app, false, null, 6);
		interceptorBuilder.b = inMemoryCache;
		// Stored in the builder field c, which is then passed to the q3.d_2 constructor below.
		interceptorBuilder.c = 250000L;
		interceptorBuilder.e = pr.l_2.m0(q_2.a);
		interceptorBuilder.d = false;
		Context builderContext;
		q3.c_2 builderCache;
		// Built and discarded; it is never added to the client below.
		new q3.d_2(builderContext = interceptorBuilder.a, (builderCache = interceptorBuilder.b) == null ? new q3.c_2(builderContext, false, null, 6) : builderCache, interceptorBuilder.c, new z.b_2(interceptorBuilder), interceptorBuilder.d, interceptorBuilder.e);
		int constantValue = Constants.ZERO;
		e0_2.f(Boolean.FALSE, "GADGET_ENABLED");
		ns.z_2.a_2 okHttpClientBuilder = new ns.z_2.a_2();
		// Three 60-second timeouts are set: two through os.c_2.b on fields w and x, one through
		// b().
		long timeInSecond = 60L;
		TimeUnit tus = TimeUnit.SECONDS;
		e0_2.g(tus, "unit");
		okHttpClientBuilder.w = os.c_2.b("timeout", timeInSecond, tus);
		long timeInSecond_1 = 60L;
		okHttpClientBuilder.b(timeInSecond_1, tus);
		long timeInSecond_2 = 60L;
		okHttpClientBuilder.x = os.c_2.b("timeout", timeInSecond_2, tus);
		// The logging interceptor is the only interceptor added to this client.
		okHttpClientBuilder.a(lg);
		ns.h_2.a_2 certificatePinnerBuilder = new ns.h_2.a_2();
		// Each host has the same four sha256 pins. A connection is accepted only if the served
		// chain matches one of the pins for its host.
		certificatePinnerBuilder.a("offers.example", "sha256/jo4RkkJr2hSO7/fYHoxCAsdSlYo=");
		certificatePinnerBuilder.a("offers.example", "sha256/2jmj7l5rSw0yVb/vlWAYkK/YBwk=");
		certificatePinnerBuilder.a("offers.example", "sha256/mCPVUHzSubXZ0YgNLrfh2HsY+gPOyAQ/dPxnY8U2jWI=");
		certificatePinnerBuilder.a("offers.example", "sha256//juXjHsYBPFsiCAcFLvuIm8SFlkbyxcVWKzw6NqAfAw=");
		certificatePinnerBuilder.a("login.example", "sha256/jo4RkkJr2hSO7/fYHoxCAsdSlYo=");
		certificatePinnerBuilder.a("login.example", "sha256/2jmj7l5rSw0yVb/vlWAYkK/YBwk=");
		certificatePinnerBuilder.a("login.example", "sha256/mCPVUHzSubXZ0YgNLrfh2HsY+gPOyAQ/dPxnY8U2jWI=");
		certificatePinnerBuilder.a("login.example", "sha256//juXjHsYBPFsiCAcFLvuIm8SFlkbyxcVWKzw6NqAfAw=");
		// Builds the pinner from the collected pin list.
		ns.h_2 val = new ns.h_2(pr.l_2.m0(certificatePinnerBuilder.a), null, 2);
		e0_2.a(val, okHttpClientBuilder.s);
		// Replaces any pinner that was already on the builder.
		okHttpClientBuilder.s = val;
		return new ns.z_2(okHttpClientBuilder);
	}

	@Override
	public Set<Boolean> a() {
		// The value read here is never used; the method only returns the f0_2.y set.
		int setCutoff = o_2.c;
		Set featureFlags = (Set)f0_2.y;
		return featureFlags;
	}

	@Override
	public dq.b_2 b() {
		// A new retained builder on each call; the module argument is always null.
		return new ActivityRetainedComponentBuilder(this.self, null);
	}

	public final Context getApplicationContext2() {
		// Only checks that the module gives an Application. The context itself comes from the
		// A101App singleton, which must already exist.
		Objects.requireNonNull(t4_2.o(applicationModule.a), "Cannot return null from a non-@Nullable @Provides method");
		Context appContext = A101App.getInstance().getApplicationContext();
		e0_2.f(appContext, "A101App.instance.applicationContext");
		return appContext;
	}

	@Override
	public void injectA101App(A101App a101App) {
		ApiListenerInitializer apiListenerInitializer = new ApiListenerInitializer();
		MessagingInitializer messagingInitializer = new MessagingInitializer();
		CrashlyticsInitializer crashlyticsInitializer = new CrashlyticsInitializer();
		EmsInitializer emsInitializer = new EmsInitializer();
		int setCutoff = o_2.c;
		// The count 4 matches the four initializers given; they are kept in this order.
		o_2<AppInitializer> appInitializers = o_2.n(4, apiListenerInitializer, messagingInitializer, crashlyticsInitializer, emsInitializer);
		a101App.initializers = new InitializerSet(appInitializers);
		// Set after the initializers; it uses the same preference file as everywhere else.
		a101App.preferenceHelper = new PreferenceHelperImp(ContextFactory.provideContext(applicationModule), "a101-mes-pref");
	}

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
			// The ids must match the ones given in the constructor; any other id throws
			// AssertionError.
			switch (this.id) {
				case 0:
					return (T)new DataRepository(this.applicationComponent.authRepository.get());
				case 1:
					A101AuthService auth = this.applicationComponent.authService.get();
					A101CampaignService campaign = this.applicationComponent.campaignService.get();
					PreferenceHelperImp preferenceHelper = ApplicationComponent.createPreferenceHelper(this.applicationComponent);
					// Null checks on the services before the data source is built.
					e0_2.g(auth, "a101AuthService");
					e0_2.g(campaign, "a101CampaignService");
					A101RemoteDataSource dep = new A101RemoteDataSource(auth, campaign, preferenceHelper);
					return (T)dep;
				case 2:
					z_2 retrofit = this.applicationComponent.retrofit.get();
					e0_2.g(retrofit, "retrofit");
					Object dep_1 = retrofit.b(A101AuthService.class);
					e0_2.f(dep_1, "retrofit.create(A101AuthService::class.java)");
					return (T)dep_1;
				case 3:
					ns.z_2 okHttpClient = ApplicationComponent.createOkHttpClient(this.applicationComponent);
					Context context = ContextFactory.provideContext(this.applicationComponent.applicationModule);
					PreferenceHelperImp basePreferences = new PreferenceHelperImp(context, "a101-mes-pref");
					z_2.b_2 retrofitBuilder = new z_2.b_2();
					retrofitBuilder.b = okHttpClient;
					// String.valueOf turns a null URL into the text "null" rather than throwing
					// here.
					String baseUrl = String.valueOf(basePreferences.getBaseURL());
					retrofitBuilder.a(baseUrl);
					Gson gson = new Gson();
					yt.a_2 gsonConverterFactory = new yt.a_2(gson);
					List list = retrofitBuilder.d;
					// The Gson converter is added first, before the call adapter list is touched.
					list.add(gsonConverterFactory);
					ApiCallAdapterFactory callAdapterFactory = new ApiCallAdapterFactory(null);
					List list_1 = retrofitBuilder.e;
					list_1.add(callAdapterFactory);
					// Builds a new Retrofit instance each time this id is resolved through its
					// provider.
					Object dep_2 = retrofitBuilder.b();
					return (T)dep_2;
				case 4:
					z_2 campaignRetrofit = this.applicationComponent.campaignRetrofit.get();
					e0_2.g(campaignRetrofit, "retrofit");
					Object dep_3 = campaignRetrofit.b(A101CampaignService.class);
					e0_2.f(dep_3, "retrofit.create(A101CampaignService::class.java)");
					return (T)dep_3;
				case 5:
					ns.z_2 okHttpClient_1 = ApplicationComponent.createOkHttpClient(this.applicationComponent);
					Context context_1 = ContextFactory.provideContext(this.applicationComponent.applicationModule);
					PreferenceHelperImp campaignPreferences = new PreferenceHelperImp(context_1, "a101-mes-pref");
					z_2.b_2 retrofitBuilder_1 = new z_2.b_2();
					retrofitBuilder_1.b = okHttpClient_1;
					// Same steps as case 3, but with the campaign base URL.
					String str = String.valueOf(campaignPreferences.getCampaignBaseURL());
					retrofitBuilder_1.a(str);
					Gson gson_1 = new Gson();
					yt.a_2 gsonConverterFactory_1 = new yt.a_2(gson_1);
					List list_1_1 = retrofitBuilder_1.d;
					list_1_1.add(gsonConverterFactory_1);
					ApiCallAdapterFactory callAdapterFactory_1 = new ApiCallAdapterFactory(null);
					List list_2 = retrofitBuilder_1.e;
					list_2.add(callAdapterFactory_1);
					Object dep_5 = retrofitBuilder_1.b();
					return (T)dep_5;
				case 6:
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
					return (T)new ProductRepository(this.applicationComponent.authRepository.get());
				case 12:
					return (T)new RegisterSmsUseCaseFactory(this.applicationComponent.authRepository.get());
				case 13:
					return (T)new AccountRepository(this.applicationComponent.authRepository.get());
				case 14:
					return (T)new UsageRepository(this.applicationComponent.authRepository.get());
				case 15:
					return (T)new ProfileRepository(this.applicationComponent.authRepository.get());
				case 16:
					return (T)new QrCodeRepository(this.applicationComponent.authRepository.get());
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
					throw new AssertionError(this.id);
			}
		}
	}
}
