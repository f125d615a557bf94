/*
 * Collects the repositories produced by the providers and exposes them through LegacyAppComponent.
 * The delivery address and credit card repositories override interface members directly as
 * constructor properties. The other repositories arrive as underscore-prefixed constructor
 * parameters and are copied into private vals when the object is built. Because every one of these
 * is a val, each property keeps returning the object it received at construction.
 */
package app.di2

import app.account.BasketRepository
import app.account.CreditCardRepository
import app.account.DeliveryAddressRepository
import app.account.ReferralRepository
import app.account.SurveyRepository
import app.account.UserSession
import app.di.UserStoreRepository
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.push.PushPreferences
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository
import app.account.StoreRepository
import app.user.UserRepository

class AppRepositories(
    _appUserStoreCompositeRepository: UserStoreRepository,
    override val deliveryAddressRepository: DeliveryAddressRepository,
    _onBoardingRepository: OnBoardingRepository,
    _pushNotificationSettingsRepository: PushPreferences,
    override val creditCardRepository: CreditCardRepository,
    _basketRepository: BasketRepository,
    _surveyRepository: SurveyRepository,
    _referralRepository: ReferralRepository,
) : LegacyAppComponent {
    /**
     * This single stored reference is the only source for the three user store getters below; if a
     * different repository is passed in here, all three change together.
     */
    private val appUserStoreRepository: UserStoreRepository = _appUserStoreCompositeRepository
    private val onBoardingRepository: OnBoardingRepository = _onBoardingRepository
    private val pushNotificationSettingsRepository: PushPreferences = _pushNotificationSettingsRepository
    private val basketRepository: BasketRepository = _basketRepository
    private val surveyRepository: SurveyRepository = _surveyRepository
    private val referralRepository: ReferralRepository = _referralRepository

    /**
     * These getters have no backing field and all return appUserStoreRepository, so session, store
     * and user access reach the same object under different types.
     */
    override val userSession: UserSession
        get() = appUserStoreRepository
    override val storeRepository: StoreRepository<Store>
        get() = appUserStoreRepository
    override val userRepository: UserRepository
        get() = appUserStoreRepository
}
