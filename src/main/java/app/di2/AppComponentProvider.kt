package app.di2

import app.account.BasketRepository
import app.account.CreditCardRepository
import app.account.DeliveryAddressRepository
import app.account.ReferralRepository
import app.account.SurveyRepository
import app.di.UserStoreRepository
import com.seltatix.apps.stock.push.PushPreferences
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository

class AppComponentProvider {
    /**
     * Each call builds a new AppRepositories, and this class keeps no instance of it.
     */
    fun createAppComponent(

        appUserStoreCompositeRepository: UserStoreRepository,
        deliveryAddressRepository: DeliveryAddressRepository,
        onBoardingRepository: OnBoardingRepository,
        pushNotificationSettingsRepository: PushPreferences,
        creditCardRepository: CreditCardRepository,
        basketRepository: BasketRepository,
        surveyRepository: SurveyRepository,
        referralRepository: ReferralRepository,
    ): LegacyAppComponent {
        // Several parameters are renamed on the way in: the composite user-store repository fills
        // the store slot, and push preferences, basket and survey map to differently named
        // parameters.
        return AppRepositories(
            storeRepository = appUserStoreCompositeRepository,
            deliveryAddressRepository = deliveryAddressRepository,
            onBoardingRepository = onBoardingRepository,
            pushPreferences = pushNotificationSettingsRepository,
            creditCardRepository = creditCardRepository,
            basketApp = basketRepository,
            surveyApp = surveyRepository,
            referralRepository = referralRepository,
        )
    }
}
