/*
 * Supplies the app's services as plain factory methods with no caching, so every provider that
 * constructs something returns a new instance on each call. Many providers do no work of their own
 * and only hand back a concrete object under an interface type, so one UserStoreRepository can
 * serve as UserRepository, UserSession, FavoriteStoreCallback and StoreRepository.
 * provideRemoteConfig depends on the Gson from provideGson, and that Gson decides how joda
 * LocalDateTime values are read and written.
 */
package app.di2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.account.BasketRepository
import app.account.CreditCardRepository
import app.account.DeliveryAddressRepository
import app.account.FavoriteStoreCallback
import app.account.ReferralRepository
import app.account.StoreRepository
import app.account.SurveyRepository
import app.account.UserSession
import app.account.impl.CreditCardRepositoryImpl
import app.account.impl.DeliveryAddressRepositoryImpl
import app.auth.callbacks.ActivityListener
import app.auth.callbacks.UserListener
import app.config.RemoteConfigRepository
import app.di.AuthErrorMapper
import app.di.StoreCacheRepository
import app.di.UserStoreRepository
import app.network.NetworkErrorMapper
import app.order3.WebLinks
import app.galberia.config.PunchUserStorage
import app.tooltip.StoreScheduleCache
import app.ui4.LocalDateTimeAdapter
import app.user.OloTokenProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.push.PushPreferences
import com.seltatix.apps.stock.push.SharedPushPreferences
import com.seltatix.apps.stock.views.home.order.dashboard.WelcomeMessageProvider
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository
import com.seltatix.apps.stock.views.onboarding.PreferencesOnBoardingRepository
import com.seltatix.nomnomsdk.auth.DrabeLioAuthService
import com.seltatix.stock.core.push.PushNotificationRepository
import com.seltatix.stock.core.storage.UserSessionManager
import app.user.UserRepository
import repositories.BasketRepositoryImpl
import repositories.ReferralRepositoryImpl
import repositories.SurveyRepositoryImpl
import onboarding2.OnboardingPreferences
import onboarding2.OnboardingPreferencesSource
import schedule.StoreScheduleFetcher

class AppModule {
    /**
     * Returns an anonymous ActivityListener whose only behaviour is to open the contact link for
     * whichever activity it is given.
     */
    fun provideContactOpener(): ActivityListener = object : ActivityListener {
        override fun openContact(activity: FragmentActivity) {
            // Runs for every activity handed to openContact, with no check on which one it is.
            WebLinks.openContact(activity)
        }
    }

    fun provideUserListener(): UserListener {
        return UserListener.NullUserListener
    }

    fun provideAppStoreRepository(): StoreCacheRepository {
        return StoreCacheRepository()
    }

    fun provideAppUserStoreRepository(
        drabeLioUserRepository: DrabeLioAuthService,
        appStoreRepository: StoreCacheRepository,
        pushNotificationRepository: PushNotificationRepository,
    ): UserStoreRepository {
        // The same StoreCacheRepository is passed as both the second and third arguments, so both
        // roles read and write one shared cache rather than two separate ones.
        return UserStoreRepository(
            drabeLioUserRepository,
            appStoreRepository,
            appStoreRepository,
            pushNotificationRepository,
        )
    }

    fun provideBasketRepository(): BasketRepository = BasketRepositoryImpl()

    fun provideCreditCardRepository(): CreditCardRepository = CreditCardRepositoryImpl()

    fun provideDeliveryAddressRepository(): DeliveryAddressRepository = DeliveryAddressRepositoryImpl()

    fun provideNetworkErrorMapper(context: Context): NetworkErrorMapper = AuthErrorMapper(context)

    /**
     * The UserStoreRepository itself is returned as the Store favorite callback; no wrapper is
     * built around it.
     */
    fun provideFavoriteStoreCallback(repository: UserStoreRepository): FavoriteStoreCallback<Store> = repository

    /**
     * nullSafe() wraps the adapter, so a null LocalDateTime is written as JSON null and a JSON
     * null is read back as null without ever reaching LocalDateTimeAdapter.
     */
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(org.joda.time.LocalDateTime::class.java, LocalDateTimeAdapter().nullSafe())
        .create()

    /**
     * The object body is empty, so this provider depends entirely on the default members of
     * OloTokenProvider.
     */
    fun provideOloTokenProvider(): OloTokenProvider = object : OloTokenProvider {}

    fun provideOnBoardingRepository(preferencesOnBoardingRepository: PreferencesOnBoardingRepository): OnBoardingRepository = preferencesOnBoardingRepository

    fun providePreferencesRepository(preferencesRepository: OnboardingPreferences): OnboardingPreferencesSource = preferencesRepository

    /**
     * UserSessionManager is exposed as the PunchUserStorage and uses the token provider that the
     * caller passes in.
     */
    fun provideUserStorage(context: Context, oloTokenProvider: OloTokenProvider): PunchUserStorage = UserSessionManager(context, oloTokenProvider)

    fun providePushNotificationSettingsRepository(preferencesPushNotificationSettingsRepository: SharedPushPreferences): PushPreferences = preferencesPushNotificationSettingsRepository

    fun provideReferralRepository(): ReferralRepository = ReferralRepositoryImpl()

    fun provideRemoteConfig(gson: Gson): RemoteConfigRepository {
        // getInstance returns the default-app FirebaseRemoteConfig, so repeated calls create new
        // RemoteConfigRepository wrappers around the same remote config.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        return RemoteConfigRepository(firebaseRemoteConfig, gson)
    }

    /**
     * This method and provideLocationStore return the same repository under the same type; they
     * differ only in name.
     */
    fun provideStoreProvider(repository: UserStoreRepository): StoreRepository<Store> = repository

    fun provideLocationStore(repository: UserStoreRepository): StoreRepository<Store> = repository

    fun provideStoreScheduleFetcher(): StoreScheduleFetcher = StoreScheduleCache()

    fun provideSurveyRepository(): SurveyRepository = SurveyRepositoryImpl()

    /**
     * When combined with provideUserRepositoryImpl, this makes the UserSession the same
     * UserStoreRepository object as well.
     */
    fun provideUserRepository(userRepository: UserRepository): UserSession = userRepository

    fun provideUserRepositoryImpl(repository: UserStoreRepository): UserRepository = repository

    fun provideWelcomeMessageProvider(context: Context): WelcomeMessageProvider {
        return WelcomeMessageProvider(context)
    }
}
