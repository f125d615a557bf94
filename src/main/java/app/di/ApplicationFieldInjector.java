/*
 * Writes dependencies into fields of a DrabeLioApplication, with one static method per field. Each
 * method assigns its argument as given, with no null check and no state of its own. Calls can
 * therefore come in any order, and a second call for the same field replaces the earlier value.
 * Several field names differ from the method names, as noted below.
 */
package app.di;

import app.account.DeliveryAddressRepository;
import app.delivery2.PermissionChangeListener;
import app.di2.LegacyAppComponent;
import app.loyalty.LoyaltyManager;
import app.order3.ApiKeys;
import app.user.UserRepository;

import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository;
import com.seltatix.stock.core.push.PushNotificationRepository;

import app.settings.Settings;

public final class ApplicationFieldInjector {
  /**
   * The ApiKeys argument lands in the apiConfiguration field, not in a field named after
   * preferences.
   */
  public static void injectPreferences(DrabeLioApplication application, ApiKeys apiKeys) {
    application.apiConfiguration = apiKeys;
  }

  public static void injectNetworkClient(DrabeLioApplication app, okhttp3.OkHttpClient httpClient) {
    app.httpClient = httpClient;
  }

  /**
   * The logOutUseCase field is typed as StartupRunner, the same type ServiceModule.provideService
   * builds from a RunnerFactory.
   */
  public static void injectLogOutUseCase(DrabeLioApplication app, StartupRunner logOutUseCase) {
    app.logOutUseCase = logOutUseCase;
  }

  public static void injectExtensionsRepository(DrabeLioApplication app, DrabeLioExtensionsRepository repository) {
    app.drabeLioExtensionsRepository = repository;
  }

  /**
   * Stores the loyalty manager in _appLoyaltyRepository.
   */
  public static void injectAppLoyaltyRepository(DrabeLioApplication app, LoyaltyManager repository) {
    app._appLoyaltyRepository = repository;
  }

  public static void injectApplicationComponent(DrabeLioApplication application, LegacyAppComponent applicationComponent) {
    application._applicationComponent = applicationComponent;
  }

  /**
   * Stores the address repository in _deliveryAddressRepository.
   */
  public static void injectDeliveryAddressRepository(DrabeLioApplication app, DeliveryAddressRepository repository) {
    app._deliveryAddressRepository = repository;
  }

  /**
   * Stores the listener in permissionChangeListener.
   */
  public static void injectPermissionChangeListener(DrabeLioApplication application, PermissionChangeListener permissionChangeListener) {
    application.permissionChangeListener = permissionChangeListener;
  }

  /**
   * The parameter is named pushRepository, but it is stored in the _pushNotificationRepository
   * field.
   */
  public static void injectPushRepository(DrabeLioApplication application,  PushNotificationRepository pushRepository) {
    application._pushNotificationRepository = pushRepository;
  }

  /**
   * Stores the store cache repository in storeCacheRepository.
   */
  public static void injectStoreCacheRepository(DrabeLioApplication application, StoreCacheRepository storeCacheRepository) {
    application.storeCacheRepository = storeCacheRepository;
  }

  /**
   * The argument named imageLoaderSettings fills the application's general settings field.
   */
  public static void injectSettings(DrabeLioApplication application, Settings imageLoaderSettings) {
    application.settings = imageLoaderSettings;
  }

  public static void injectUserRepository(DrabeLioApplication app, UserRepository userRepository) {
    app._userRepository = userRepository;
  }

}
