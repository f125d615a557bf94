/*
 * Declares the SDK surface as six repository and service properties and a nested Builder. The
 * Builder collects a GalberiaConfig, a PunchUserStorage, an OkHttp client builder and a
 * GalberiaErrorHandler, and build() then returns a GalberiaSdk. Only the contract appears here, so
 * nothing in this interface enforces which setters must be called before build().
 */
package app.galberia.config

import app.inject2.LoyaltyRepository
import app.galberia.challenge.ChallengeRepository
import app.galberia.checkin.CheckinService
import app.galberia.redemption.RedemptionService
import app.galberia.offers.AuthApi
import okhttp3.OkHttpClient
import app.galberia.error.GalberiaErrorHandler
import ui.MessageRepository

interface GalberiaSdk {

    val offersApi: AuthApi
    val messageRepository:MessageRepository
    val checkinService: CheckinService
    val redemptionService: RedemptionService
    val loyaltyRepository: LoyaltyRepository
    val challengeRepository: ChallengeRepository

    interface Builder {

        fun setConfig(punchConfig: GalberiaConfig): Builder

        fun setUserStorage(punchUserStorage: PunchUserStorage): Builder

        /**
         * Every setter returns the Builder so calls can be chained before build() produces the
         * GalberiaSdk.
         */
        fun setHttpClientBuilder(httpClientBuilder: OkHttpClient.Builder): Builder

        fun setErrorHandler(galberiaErrorHandler: GalberiaErrorHandler): Builder

        fun build(): GalberiaSdk
    }
}
