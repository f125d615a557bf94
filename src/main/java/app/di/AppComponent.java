package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivityFieldInjector;
import com.seltatix.apps.stock.views.dashboard.DashboardActivityInjector;
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel;
import com.seltatix.apps.stock.views.dashboard.StartOrderViewModel;
import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardViewModel;
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragment;
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragmentMembersInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardPresenterFactory;
import com.seltatix.apps.stock.views.home.order.dashboard.RedRobinOfferEnhancer;
import com.seltatix.apps.stock.views.home.order.dashboard.RewardApiFactory;
import com.seltatix.apps.stock.views.home.order.dashboard.RewardRepository;
import com.seltatix.apps.stock.views.home.order.dashboard.ReorderFragment;
import com.seltatix.apps.stock.views.home.order.dashboard.ReorderFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.RedeemBankedRewardsFragment;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.RedeemBankedRewardsFragmentInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ScanRedemptionResultFragment;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ScanRedemptionResultFragmentInjector;
import com.seltatix.apps.stock.views.order.recent.RecentOrdersViewModel;
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel;
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel;
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivityFieldInjector;
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivityInjector;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;
import com.seltatix.apps.stock.views.onboarding.PreferencesOnBoardingRepository;
import com.seltatix.apps.stock.views.resolver.ForcedUpdateActivity;
import com.seltatix.apps.stock.views.resolver.ForcedUpdateActivityInjector;
import com.seltatix.apps.stock.views.resolver.ForcedUpdateActivityMembers;
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity;
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivityInjector;
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivityMembers;
import com.seltatix.apps.stock.views.resolver.ScreenResolutionViewModel;
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity;
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivityInjector;
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity;
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivityInjector;
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreFragment;
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreFragmentInjector;
import com.seltatix.apps.stock.views.auth.phoneverification.PhoneVerificationActivity;
import com.seltatix.apps.stock.views.auth.phoneverification.PhoneVerificationActivityInjector;
import com.seltatix.apps.stock.views.profile.password.ForgotPasswordActivity;
import com.seltatix.apps.stock.views.profile.password.ForgotPasswordActivityEntryPoint;
import com.seltatix.apps.stock.views.profile.password.UpdatePasswordActivity;
import com.seltatix.apps.stock.views.profile.password.UpdatePasswordActivityEntryPoint;
import com.seltatix.apps.stock.views.profile.user.ChangePasswordApi;
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity;
import com.seltatix.drabelio.feature.authentication.signup.SignUpInjections;
import com.seltatix.drabelio.feature.authentication.signup.SignUpInjector;
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel;
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel;
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel;
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity;
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivityInjector;
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivityInjectors;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.account.DeliveryAddressRepository;
import app.config.RemoteConfigRepository;
import app.di.viewmodel.DelegatingViewModelFactory;
import app.di.viewmodel.ViewModelFactories;
import app.di.viewmodel.ViewModelFactoryComponentProvider;
import app.di2.AppComponentProvider;
import app.di2.AppConfigModule;
import app.di2.AppModule;
import app.di2.ContextModule;
import app.di2.ExtensionsModule;
import app.di2.GalberiaModule;
import app.di2.LegacyAppComponent;
import app.di2.NetworkApiModule;
import app.di2.NetworkClientModule;
import app.di2.NotificationModule;
import app.di2.PaymentModule;
import app.di2.PushNotificationModule;
import app.di2.PushNotificationRepositoryImpl;
import app.di2.TwilioModule;
import app.twilio.TwilioConfig;
import app.payments.PaymentMethodsModule;
import app.twilio.TwillioRepository;
import app.galberia.config.GalberiaSdk;
import app.galberia.config.PunchUserStorage;
import app.galberia.config.UserAgent;
import app.loyalty.LoyaltyManager;
import app.network.TokenAuthenticator;
import app.payment4.GooglePayClient;
import app.checkout.PlaceOrderApi;
import app.order3.ApiKeys;
import app.settings.Settings;
import app.user.UserRepository;
import com.seltatix.apps.stock.push.SharedPushPreferences;
import com.seltatix.nomnomsdk.auth.DrabeLioAuthService;
import com.seltatix.nomnomsdk.auth.TokenStorage;
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository;
import com.seltatix.stock.core.push.PushNotificationRepository;
import okhttp3.OkHttpClient;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The application's component, written by hand where Hilt would generate it: BaseInjectActivity
 * builds it, and the Hilt runtime's managers reach the retained, activity, fragment, view-model
 * and service components below through their entry points. Every binding comes from the app/di2
 * module classes; singletons are created once, on first use.
 *
 * Screens whose injector is not listed here yet (those of BaseAuthScreen and BaseViewController
 * other than the start screens) are added to ActivityC and FragmentC as they come into the build.
 */
public final class AppComponent extends BaseAppComponent {

  private final ApplicationContextModule applicationContextModule;
  private final AppModule appModule = new AppModule();
  private final AppConfigModule appConfigModule = new AppConfigModule();
  private final AppComponentProvider appComponentProvider = new AppComponentProvider();
  private final ContextModule contextModule = new ContextModule();
  private final ExtensionsModule extensionsModule = new ExtensionsModule();
  private final GalberiaModule galberiaModule = new GalberiaModule();
  private final NetworkApiModule networkApiModule = new NetworkApiModule();
  private final NetworkClientModule networkClientModule = new NetworkClientModule();
  private final NotificationModule notificationModule = new NotificationModule();
  private final PushNotificationModule pushNotificationModule = new PushNotificationModule();
  private final TwilioModule twilioModule = new TwilioModule();
  private final app.di2.DrabeLioSdkModule drabeLioSdkModule = new app.di2.DrabeLioSdkModule();
  private final app.di2.PaymentModule paymentModule = new app.di2.PaymentModule();
  private final PaymentMethodsModule paymentMethodsModule = new PaymentMethodsModule();
  private final app.di2.PreferenceModule preferenceModule = new app.di2.PreferenceModule();
  private final app.di2.ApiModule apiModule = new app.di2.ApiModule();
  private final app.di2.PciProxyModule pciProxyModule = new app.di2.PciProxyModule();

  private OnboardingSingletons onboarding;
  private ApiKeys apiKeys;
  private UserAgent userAgent;
  private TokenStorage tokenStorage;
  private PunchUserStorage userStorage;
  private OkHttpClient baseClient;
  private OkHttpClient drabeLioClient;
  private OkHttpClient authenticatedClient;
  private DrabeLioAuthService drabeLioAuthService;
  private StoreCacheRepository storeCacheRepository;
  private PushNotificationRepositoryImpl pushNotificationRepository;
  private UserStoreRepository userStoreRepository;
  private DeliveryAddressRepository deliveryAddressRepository;
  private LegacyAppComponent legacyAppComponent;
  private LoyaltyManager loyaltyManager;
  private DrabeLioExtensionsRepository extensionsRepository;
  private RemoteConfigRepository remoteConfigRepository;
  private TwillioRepository twillioRepository;
  private ChangePasswordApi changePasswordApi;
  private app.checkout.PlaceOrderApi placeOrderApi;
  private app.payment4.GooglePayClient googlePayClient;
  private payment.card.PciProxyCardInfoRepository pciProxyCardInfoRepository;

  private AppComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    public Builder applicationContextModule(ApplicationContextModule module) {
      this.applicationContextModule = dagger.hilt.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }

  // ---- singletons ----

  Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  Application application() {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
  }

  /** OnboardingPreferences and the repository over it, one instance each. */
  private static final class OnboardingSingletons {
    final onboarding2.OnboardingPreferences preferences;
    final OnBoardingRepository repository;

    OnboardingSingletons(AppModule appModule, Context context) {
      preferences = new onboarding2.OnboardingPreferences(context);
      repository = appModule.provideOnBoardingRepository(new PreferencesOnBoardingRepository(
          appModule.providePreferencesRepository(preferences)));
    }
  }

  synchronized OnboardingSingletons onboarding() {
    if (onboarding == null) {
      onboarding = new OnboardingSingletons(appModule, context());
    }
    return onboarding;
  }

  String appStoreLink() {
    return appConfigModule.getAppStoreLink(context());
  }

  String drabeLioHost() {
    return appConfigModule.getDrabeLioApiUrl(context());
  }

  /** The client id header value. */
  String drabeLioClientId() {
    return appConfigModule.getClientId(apiKeys());
  }

  synchronized ApiKeys apiKeys() {
    if (apiKeys == null) {
      apiKeys = appConfigModule.createApiConfiguration(appConfigModule.createObfuscator());
    }
    return apiKeys;
  }

  synchronized UserAgent userAgent() {
    if (userAgent == null) {
      userAgent = galberiaModule.provideGalberiaUserAgentInfo(context());
    }
    return userAgent;
  }

  synchronized TokenStorage tokenStorage() {
    if (tokenStorage == null) {
      tokenStorage = networkApiModule.createTokenStorage(context());
    }
    return tokenStorage;
  }

  /** The loyalty SDK's user storage: the auth service hands it the signed-in user's token. */
  synchronized PunchUserStorage userStorage() {
    if (userStorage == null) {
      userStorage = appModule.provideUserStorage(context(), appModule.provideOloTokenProvider());
    }
    return userStorage;
  }

  /** The plain client the others are derived from. */
  synchronized OkHttpClient baseClient() {
    if (baseClient == null) {
      baseClient = networkClientModule.provideLanvoTroClient(context());
    }
    return baseClient;
  }

  /** Profile-host client without token or authenticator: the token refresh goes through it. */
  synchronized OkHttpClient drabeLioClient() {
    if (drabeLioClient == null) {
      drabeLioClient = networkClientModule.provideDrabeLioClient(context(), drabeLioClientId(), baseClient(), userAgent());
    }
    return drabeLioClient;
  }

  /**
   * Profile-host client with the bearer token and the refreshing authenticator; also the Application's
   * httpClient, so the ordering calls, which go through the profile host's ordering proxy, carry the user's token.
   */
  synchronized OkHttpClient authenticatedClient() {
    if (authenticatedClient == null) {
      TokenAuthenticator authenticator = networkClientModule.provideDrabeLioTokenAuthenticator(
          networkApiModule.createTokenRefreshApi(drabeLioClient(), drabeLioHost(), networkApiModule.provideGson()),
          tokenStorage());
      authenticatedClient = networkClientModule.provideAuthenticatedClient(
          context(), drabeLioClientId(), baseClient(), tokenStorage(), authenticator, userAgent());
    }
    return authenticatedClient;
  }

  synchronized DrabeLioAuthService drabeLioAuthService() {
    if (drabeLioAuthService == null) {
      drabeLioAuthService = networkApiModule.createDrabeLioAuthenticator(
          networkApiModule.createAuthenticationApi(authenticatedClient(), drabeLioHost(), networkApiModule.provideGson()),
          tokenStorage(),
          networkApiModule.createUserTokenStorage(context()),
          appModule.provideNetworkErrorMapper(context()),
          userStorage());
    }
    return drabeLioAuthService;
  }

  synchronized StoreCacheRepository storeCacheRepository() {
    if (storeCacheRepository == null) {
      storeCacheRepository = appModule.provideAppStoreRepository();
    }
    return storeCacheRepository;
  }

  synchronized PushNotificationRepository pushNotificationRepository() {
    if (pushNotificationRepository == null) {
      pushNotificationRepository = pushNotificationModule.createPushNotificationRepositoryImpl(context());
    }
    return pushNotificationModule.providePushNotificationRepository(pushNotificationRepository);
  }

  synchronized UserStoreRepository userStoreRepository() {
    if (userStoreRepository == null) {
      userStoreRepository = appModule.provideAppUserStoreRepository(
          drabeLioAuthService(), storeCacheRepository(), pushNotificationRepository());
    }
    return userStoreRepository;
  }

  UserRepository userRepository() {
    return appModule.provideUserRepositoryImpl(userStoreRepository());
  }

  synchronized DeliveryAddressRepository deliveryAddressRepository() {
    if (deliveryAddressRepository == null) {
      deliveryAddressRepository = appModule.provideDeliveryAddressRepository();
    }
    return deliveryAddressRepository;
  }

  synchronized LegacyAppComponent legacyAppComponent() {
    if (legacyAppComponent == null) {
      legacyAppComponent = appComponentProvider.createAppComponent(
          userStoreRepository(),
          deliveryAddressRepository(),
          onboarding().repository,
          appModule.providePushNotificationSettingsRepository(new SharedPushPreferences(onboarding().preferences)),
          appModule.provideCreditCardRepository(),
          appModule.provideBasketRepository(),
          appModule.provideSurveyRepository(),
          appModule.provideReferralRepository());
    }
    return legacyAppComponent;
  }

  /**
   * The loyalty SDK over the authenticated client (its builder: GalberiaModule's authClientBuilder), whose
   * user token and galberia-app-device-id the loyalty server reads; the dashboard's offer enhancer
   * completes each offer from the reward content list.
   */
  synchronized LoyaltyManager loyaltyManager() {
    if (loyaltyManager == null) {
      GalberiaSdk galberia = galberiaModule.provideGalberiaClient(
          authenticatedClient(),
          galberiaModule.provideGalberiaConfig(context(), userAgent(), apiKeys()),
          userStorage(),
          galberiaModule.provideGalberiaErrorHandler(context()));
      loyaltyManager = notificationModule.createLoyaltyManager(
          context(), userRepository(), galberia, notificationModule.createNotificationIntentFactory(context()), new RedRobinOfferEnhancer(rewardRepository()));
    }
    return loyaltyManager;
  }

  /** The reward content list on the profile host (RewardApi), which the offer enhancer and the home tab take. */
  RewardRepository rewardRepository() {
    return new RewardRepository(DashboardPresenterFactory.create(new RewardApiFactory(), context(), authenticatedClient()));
  }

  synchronized DrabeLioExtensionsRepository extensionsRepository() {
    if (extensionsRepository == null) {
      extensionsRepository = extensionsModule.provideExtensionsRepository(
          extensionsModule.provideExtensionsComponent(drabeLioHost(), authenticatedClient()));
    }
    return extensionsRepository;
  }

  synchronized RemoteConfigRepository remoteConfigRepository() {
    if (remoteConfigRepository == null) {
      remoteConfigRepository = appModule.provideRemoteConfig(appModule.provideGson());
    }
    return remoteConfigRepository;
  }

  /** SMS verification (Verify and Lookup) over the plain client; TwilioModule adds the credentials. */
  synchronized TwillioRepository twillioRepository() {
    if (twillioRepository == null) {
      TwilioConfig config = twilioModule.createTwilioConfiguration(context(), apiKeys());
      twillioRepository = new TwillioRepository(
          twilioModule.provideTwilioService(twilioModule.createTwilioComponent(baseClient(), config)), config);
    }
    return twillioRepository;
  }

  synchronized ChangePasswordApi changePasswordApi() {
    if (changePasswordApi == null) {
      changePasswordApi = networkApiModule.createChangePasswordApi(authenticatedClient(), drabeLioHost(), networkApiModule.provideGson());
    }
    return changePasswordApi;
  }

  /** Basket submit, against the ordering host with the same empty key as initOloSdk. */
  synchronized app.checkout.PlaceOrderApi placeOrderApi() {
    if (placeOrderApi == null) {
      placeOrderApi = drabeLioSdkModule.provideOrderingService(drabeLioSdkModule.createDrabeLioComponent(
          context().getString(com.redrobin.appstore.R.string.OloHost), "", baseClient()));
    }
    return placeOrderApi;
  }

  synchronized app.payment4.GooglePayClient googlePayClient() {
    if (googlePayClient == null) {
      googlePayClient = (app.payment4.GooglePayClient) paymentModule.createPaymentClient(
          paymentModule.createPaymentConfiguration(context(), apiKeys()));
    }
    return googlePayClient;
  }

  /** Card details of a PCI Proxy tokenization, over the PCI Proxy client (NetworkClientModule adds its auth header). */
  synchronized payment.card.PciProxyCardInfoRepository pciProxyCardInfoRepository() {
    if (pciProxyCardInfoRepository == null) {
      pciProxyCardInfoRepository = pciProxyModule.providePciProxyRepository(pciProxyModule.providePciProxyApi(
          context(), networkClientModule.providePciProxyClient(context(), baseClient(), apiKeys())));
    }
    return pciProxyCardInfoRepository;
  }

  // ---- BaseAppComponent ----

  @Override
  public void injectApplication(DrabeLioApplication application) {
    ApplicationFieldInjector.injectApplicationComponent(application, legacyAppComponent());
    ApplicationFieldInjector.injectUserRepository(application, userRepository());
    ApplicationFieldInjector.injectSettings(application, new Settings());
    ApplicationFieldInjector.injectStoreCacheRepository(application, storeCacheRepository());
    ApplicationFieldInjector.injectDeliveryAddressRepository(application, deliveryAddressRepository());
    ApplicationFieldInjector.injectPermissionChangeListener(application, contextModule.providePermissionChangeListener(context()));
    ApplicationFieldInjector.injectPushRepository(application, pushNotificationRepository());
    ApplicationFieldInjector.injectAppLoyaltyRepository(application, loyaltyManager());
    ApplicationFieldInjector.injectPreferences(application, apiKeys());
    ApplicationFieldInjector.injectExtensionsRepository(application, extensionsRepository());
    ApplicationFieldInjector.injectLogOutUseCase(application, ServiceModule.provideService(new RunnerFactory()));
    ApplicationFieldInjector.injectNetworkClient(application, authenticatedClient());
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return () -> new ActivityRetainedC();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ServiceComponent build() {
        return new ServiceC();
      }
    };
  }

  // ---- the nested components ----

  final class ActivityRetainedC extends BaseHiltFragment {
    private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          this.activity = activity;
          return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
          return new ActivityC(activity);
        }
      };
    }
  }

  /** The view models served through ViewModelFactories, by class name: each from its key provider where it has one. */
  Set<String> viewModelKeys() {
    Set<String> keys = new HashSet<>();
    keys.add(com.seltatix.apps.stock.views.resolver.ScreenResolutionViewModelKey.getViewModelKey());
    keys.add(com.seltatix.apps.stock.views.profile.user.AppProfileViewModelKeyProvider.getViewModelKey());
    keys.add(com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardViewModelKey.name());
    keys.add(AppLoyaltyViewModel.class.getName());
    keys.add(app.basket.BasketViewModelNameProvider.getName());
    keys.add(com.seltatix.drabelio.feature.location.search.LocationSearchViewModelKey.name());
    keys.add(com.seltatix.apps.stock.views.dashboard.DashboardViewModelKeys.getViewModelKey());
    keys.add(StartOrderViewModel.class.getName());
    keys.add(com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardViewModelKeyProvider.provideViewModelKey());
    keys.add(orders.RecentOrdersViewModelKey.getKey());
    keys.add(com.seltatix.apps.stock.views.map.LocationAutocompleteViewModel.class.getName());
    keys.add(names.NameResolver.getViewModelKey());
    keys.add(com.seltatix.apps.stock.views.store.detail.StoreDetailViewModelKey.getViewModelKey());
    keys.add(com.seltatix.apps.stock.views.order.product.ProductDetailsViewModelKey.getViewModelKey());
    return keys;
  }

  ViewModelComponentBuilder viewModelComponentBuilder() {
    return new ViewModelComponentBuilder() {
      private SavedStateHandle handle;

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.handle = handle;
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewModelComponent build() {
        return new ViewModelC(handle);
      }
    };
  }

  final class ActivityC extends BaseAuthScreen implements
      ViewModelFactories.ActivityEntryPoint {
    private final Activity activity;

    ActivityC(Activity activity) {
      this.activity = activity;
    }

    @Override
    public void inject(ScreenResolutionActivity instance) {
      ScreenResolutionActivityMembers.injectOnBoardingRepository(instance, onboarding().repository);
      ScreenResolutionActivityMembers.injectUserRepository(instance, userStoreRepository());
      ScreenResolutionActivityMembers.injectDrabeLioExtensionsRepository(instance, extensionsRepository());
    }

    @Override
    public void inject(ForcedUpdateActivity instance) {
      ForcedUpdateActivityMembers.injectAppStorePageLink(instance, appStoreLink());
    }

    @Override
    public void injectActivity(OnBoardingActivity instance) {
      OnBoardingActivityFieldInjector.injectOnBoardingRepository(instance, onboarding().repository);
    }

    @Override
    public void injectActivity(SignUpActivity instance) {
      SignUpInjections.injectRepository(instance, extensionsRepository());
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    }

    @Override
    public void injectUpdatePasswordActivity(UpdatePasswordActivity instance) {
    }

    @Override
    public void injectCompleteProfileActivity(CompleteProfileActivity instance) {
    }

    @Override
    public void injectSelectFavoriteStoreActivity(SelectFavoriteStoreActivity instance) {
    }

    @Override
    public void injectPhoneVerificationActivity(PhoneVerificationActivity instance) {
    }

    @Override
    public void inject(com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity instance) {
    }

    @Override
    public void inject(AddGiftCardActivity instance) {
      AddGiftCardActivityInjectors.injectGiftCardRepository(instance, paymentMethodsModule.bindRepository(paymentMethodsModule.createRepository()));
      AddGiftCardActivityInjectors.injectUserRepository(instance, userStoreRepository());
    }

    @Override
    public void injectDashboardActivity(DashboardActivity instance) {
      DashboardActivityFieldInjector.injectPushNotificationRepository(instance, pushNotificationRepository());
      DashboardActivityFieldInjector.injectGooglePayClient(instance, googlePayClient());
      DashboardActivityFieldInjector.injectPushNotificationSettingsRepository(instance,
          appModule.providePushNotificationSettingsRepository(new SharedPushPreferences(onboarding().preferences)));
    }

    @Override
    public void inject(com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteActivity instance) {
    }

    @Override
    public ViewModelFactories.ViewModelFactoryComponent component() {
      return ViewModelFactoryComponentProvider.createComponent(viewModelKeys(), viewModelComponentBuilder());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          application(), viewModelKeys(), viewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder() {
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
          return new FragmentC();
        }
      };
    }
  }

  /** Fragment injectors (BaseViewController) are added here as their screens come in. */
  final class FragmentC implements
      onboarding.LocationsFragmentInjector,
      SelectFavoriteStoreFragmentInjector,
      com.seltatix.apps.stock.views.inbox.InboxFragmentInjector,
      com.seltatix.apps.stock.views.history.AccountHistoryFragmentInjector,
      com.seltatix.apps.stock.views.earn.UploadReceiptFragmentInjector,
      com.seltatix.apps.stock.views.profile.user.BaseProfileFragmentEntryPoint,
      com.seltatix.apps.stock.views.profile.user.AppProfileFragmentEntryPoint,
      com.seltatix.apps.stock.views.profile.user.ProfileFragmentEntryPoint,
      profile.settings.di.SettingsInjector,
      com.seltatix.apps.stock.views.profile.user.PhoneValidationDialogEntryPoint,
      com.seltatix.drabelio.feature.location.search.LocationSearchFragmentInjector,
      com.seltatix.apps.stock.views.dashboard.DashboardOrderFragmentInjector,
      com.seltatix.apps.stock.views.store.detail.StoreDetailFragmentInjector,
      app.delivery.AppDeliveryFragmentInjector,
      DashboardHomeFragmentInjector,
      ReorderFragmentInjector,
      orders.ComponentInjector,
      RedeemBankedRewardsFragmentInjector,
      ScanRedemptionResultFragmentInjector,
      com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentInjector,
      com.seltatix.apps.stock.views.order.checkout.success.OrderConfirmationInjector,
      app.hilt.fragment.ComponentInjector,
      app.hilt.fragment.FragmentInjector,
      com.seltatix.apps.stock.views.order.product.ProductDetailsInjector,
      com.seltatix.apps.stock.views.order.product.FragmentInjector,
      com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedModifierFragmentEntryPoint,
      ViewModelFactories.FragmentEntryPoint,
      dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      dagger.hilt.internal.GeneratedComponent {

    @Override
    public void injectLocationsFragment(onboarding.LocationsFragment fragment) {
      fragment.permissionsRepository = contextModule.providePermissionChangeListener(context());
    }

    /** The location-search fields this picker inherits; the autocomplete factory comes with location search. */
    @Override
    public void injectSelectFavoriteStoreFragment(SelectFavoriteStoreFragment fragment) {
      fragment.permissionsRepository = contextModule.providePermissionChangeListener(context());
      fragment.mapViewFactory = new app.di2.DefaultComponentFactory();
      fragment.autoCompleteViewFactory = preferenceModule.provideMapViewFactory();
    }

    @Override
    public void injectInboxFragment(com.seltatix.apps.stock.views.inbox.InboxFragment fragment) {
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.history.AccountHistoryFragment fragment) {
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.earn.UploadReceiptFragment fragment) {
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.order.product.ProductDetailsFragment fragment) {
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.order.product.TooManySaucesDialog fragment) {
    }

    @Override
    public void injectNestedModifierFragment(com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedModifierFragment fragment) {
    }

    @Override
    public void injectBaseProfileFragment(com.seltatix.apps.stock.views.profile.user.BasePhoneValidationDialog fragment) {
    }

    @Override
    public void injectAppProfileFragment(com.seltatix.apps.stock.views.profile.user.AppProfileFragment fragment) {
    }

    @Override
    public void injectProfileFragment(com.seltatix.apps.stock.views.profile.user.CheckoutPhoneVerificationDialog dialog) {
    }

    @Override
    public void injectSettings(com.seltatix.apps.stock.views.profile.settings.AppSettingsFragment fragment) {
      profile.settings.di.PushRepositoryInjector.setPushRepository(fragment, pushNotificationRepository());
    }

    @Override
    public void injectPhoneValidationDialog(com.seltatix.apps.stock.views.profile.user.PhoneValidationDialog dialog) {
    }

    @Override
    public void inject(com.seltatix.drabelio.feature.location.search.LocationSearchFragment fragment) {
      com.seltatix.drabelio.feature.location.search.LocationSearchFragmentInjectors.injectAutoCompleteViewFactory(fragment, preferenceModule.provideMapViewFactory());
      com.seltatix.drabelio.feature.location.search.LocationSearchFragmentInjectors.injectMapViewFactory(fragment, preferenceModule.provideMapViewProvider());
      com.seltatix.drabelio.feature.location.search.LocationSearchFragmentInjectors.injectPermissionsRepository(fragment, contextModule.providePermissionChangeListener(context()));
    }

    @Override
    public void injectDashboardOrderFragment(com.seltatix.apps.stock.views.dashboard.DashboardOrderFragment fragment) {
    }

    @Override
    public void inject(com.seltatix.apps.stock.views.store.detail.StoreDetailFragment fragment) {
    }

    @Override
    public void injectAppDeliveryFragment(app.delivery.AppDeliveryFragment fragment) {
      fragment.apiConfiguration = apiKeys();
      fragment.permissionsRepository = contextModule.providePermissionChangeListener(context());
    }

    @Override
    public void inject(DashboardHomeFragment fragment) {
      DashboardHomeFragmentMembersInjector.injectPermissionsRepository(fragment, contextModule.providePermissionChangeListener(context()));
      DashboardHomeFragmentMembersInjector.injectRewardRepository(fragment, rewardRepository());
    }

    @Override
    public void inject(ReorderFragment fragment) {
    }

    @Override
    public void inject(orders.OrderRecentsFragment fragment) {
    }

    @Override
    public void injectRedeemBankedRewardsFragment(RedeemBankedRewardsFragment fragment) {
    }

    @Override
    public void injectScanRedemptionResultFragment(ScanRedemptionResultFragment fragment) {
    }

    @Override
    public void injectCheckoutFragment(com.seltatix.apps.stock.views.order.checkout.CheckoutFragment fragment) {
      com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentFieldInjector.injectUserRepository(fragment, userStoreRepository());
      com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentFieldInjector.injectPermissionsRepository(fragment, contextModule.providePermissionChangeListener(context()));
      com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentFieldInjector.injectPushNotificationRepository(fragment, pushNotificationRepository());
      com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentFieldInjector.injectPciProxyUiHelper(fragment, new pci.PciProxyUiHelper());
      com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentFieldInjector.injectTwillioRepository(fragment, twillioRepository());
    }

    @Override
    public void injectFragment(com.seltatix.apps.stock.views.order.checkout.success.OrderConfirmationFragment fragment) {
      com.seltatix.apps.stock.views.order.checkout.success.OrderConfirmationFieldSetter.setPermissionsRepository(fragment, contextModule.providePermissionChangeListener(context()));
      com.seltatix.apps.stock.views.order.checkout.success.OrderConfirmationFieldSetter.setPushNotificationRepository(fragment, pushNotificationRepository());
    }

    @Override
    public void injectView(app.hilt.fragment.MainAppReviewDialog dialog) {
      app.hilt.fragment.ViewInjectorSetters.setUserRepository(dialog, userRepository());
      app.hilt.fragment.ViewInjectorSetters.setAnalytics(dialog, appModule.provideUserListener());
    }

    @Override
    public void injectFragment(app.hilt.fragment.NegativeFeedbackDialog dialog) {
      app.hilt.fragment.FieldInjector.setAppReviewActions(dialog, appModule.provideContactOpener());
    }

    @Override
    public ViewModelFactories.ViewModelFactoryComponent component() {
      return ViewModelFactoryComponentProvider.createComponent(viewModelKeys(), viewModelComponentBuilder());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          application(), viewModelKeys(), viewModelComponentBuilder());
    }
  }

  final class ViewModelC extends BaseStateHolder implements DelegatingViewModelFactory.HiltViewModelMapProvider {
    private final SavedStateHandle handle;

    ViewModelC(SavedStateHandle handle) {
      this.handle = handle;
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Map<String, javax.inject.Provider<ViewModel>> map = new HashMap<>();
      map.put(ScreenResolutionViewModel.class.getName(), () -> new ScreenResolutionViewModel(
          userRepository(), onboarding().preferences, remoteConfigRepository(), extensionsRepository(),
          pushNotificationRepository()));
      map.put(AppProfileViewModel.class.getName(), () -> new AppProfileViewModel(
          userRepository(), appModule.provideStoreProvider(userStoreRepository()), extensionsRepository(),
          twillioRepository(), changePasswordApi(), networkApiModule.provideGson()));
      map.put(com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardViewModel.class.getName(), () -> new com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardViewModel(userRepository()));
      map.put(AppLoyaltyViewModel.class.getName(), () -> new AppLoyaltyViewModel(loyaltyManager(), userRepository()));
      map.put(BasketViewModel.class.getName(), () -> {
        BasketViewModel basketViewModel = new BasketViewModel(
            placeOrderApi(), pushNotificationRepository(), userRepository(), loyaltyManager(), googlePayClient(),
            extensionsRepository());
        basketViewModel.setPciProxyCardInfoRepository(pciProxyCardInfoRepository());
        return basketViewModel;
      });
      map.put(com.seltatix.drabelio.feature.location.search.LocationSearchViewModelClassName.viewModelClassName(), () -> new com.seltatix.drabelio.feature.location.search.LocationSearchViewModel(
          appModule.provideLocationStore(userStoreRepository()), appModule.provideFavoriteStoreCallback(userStoreRepository()),
          appModule.provideStoreScheduleFetcher(), userRepository()));
      map.put(DashboardViewModel.class.getName(), () -> new DashboardViewModel(
          userRepository(), remoteConfigRepository(), application()));
      map.put(StartOrderViewModel.class.getName(), () -> new StartOrderViewModel());
      map.put(OrderDashboardViewModel.class.getName(), () -> new OrderDashboardViewModel(
          appModule.provideWelcomeMessageProvider(context()), userRepository(), remoteConfigRepository()));
      map.put(RecentOrdersViewModel.class.getName(), () -> new RecentOrdersViewModel(
          userRepository(), appModule.provideFavoriteStoreCallback(userStoreRepository())));
      map.put(com.seltatix.apps.stock.views.store.StoreViewModel.class.getName(), () -> new com.seltatix.apps.stock.views.store.StoreViewModel(
          userRepository(), userStoreRepository(), appModule.provideFavoriteStoreCallback(userStoreRepository())));
      map.put(com.seltatix.apps.stock.views.store.detail.StoreDetailViewModel.class.getName(), () -> new com.seltatix.apps.stock.views.store.detail.StoreDetailViewModel(
          userRepository(), appModule.provideStoreProvider(userStoreRepository()), appModule.provideFavoriteStoreCallback(userStoreRepository())));
      map.put(com.seltatix.apps.stock.views.map.LocationAutocompleteViewModel.class.getName(), () -> new com.seltatix.apps.stock.views.map.LocationAutocompleteViewModel(
          apiModule.providePlaceSearchService(apiKeys(), context())));
      map.put(com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel.class.getName(), () -> new com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel());
      return map;
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> factories() {
      return getHiltViewModelMap();
    }
  }

  /** Service injectors (BasePushHandler) are added here as the push service comes in. */
  final class ServiceC implements
      com.seltatix.apps.stock.push.DrabeLioFirebaseMessagingServiceInjector,
      dagger.hilt.android.components.ServiceComponent,
      dagger.hilt.internal.GeneratedComponent {
    @Override
    public void injectDrabeLioFirebaseMessagingService(com.seltatix.apps.stock.push.DrabeLioFirebaseMessagingService instance) {
      pushNotificationRepository();
      com.seltatix.apps.stock.push.PushServiceFieldInjector.injectPushTokenRepository(instance, pushNotificationRepository);
    }
  }
}
