/*
 * Builds the deprecated LegacyAppComponent by wrapping eight already-built repositories in one
 * AppRepositories instance. Nothing is created or changed here: each argument goes straight to the
 * constructor parameter for the same role.
 */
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
        // Only deliveryAddressRepository and creditCardRepository share a name with a
        // LegacyAppComponent property. The other six arguments go to underscore-prefixed
        // parameters.
        return AppRepositories(
            _appUserStoreCompositeRepository = appUserStoreCompositeRepository,
            deliveryAddressRepository = deliveryAddressRepository,
            _onBoardingRepository = onBoardingRepository,
            _pushNotificationSettingsRepository = pushNotificationSettingsRepository,
            creditCardRepository = creditCardRepository,
            _basketRepository = basketRepository,
            _surveyRepository = surveyRepository,
            _referralRepository = referralRepository,
        )
    }
}
