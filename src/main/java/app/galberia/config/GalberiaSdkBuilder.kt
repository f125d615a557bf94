package app.galberia.config

import app.galberia.api.NetworkModule
import app.galberia.challenge.ChallengeRepository
import app.galberia.checkin.CheckinService
import app.galberia.offers.AuthApi
import app.galberia.redemption.RedemptionService
import ui.MessageRepository
import app.galberia.challenge.ChallengeRepositoryFactory
import app.galberia.checkin.CheckinServiceFactory
import app.galberia.checkin.ModuleProvider
import app.galberia.error.GalberiaErrorHandler
import app.galberia.offers.GalberiaOffersApi
import app.galberia.redemption.RedemptionServiceFactory
import app.inject2.LoyaltyRepository
import okhttp3.OkHttpClient
import ui.MessageRepositoryFactory

/**
 * Builds the loyalty SDK: one signed OkHttp client and Retrofit GalberiaApi (NetworkModule), and
 * each API of GalberiaSdk on top of it. Config, user storage, client builder and error handler
 * must all be set before build().
 */
class GalberiaSdkBuilder private constructor() : GalberiaSdk.Builder {
    private lateinit var config: GalberiaConfig
    private lateinit var userStorage: PunchUserStorage
    private lateinit var httpClientBuilder: OkHttpClient.Builder
    private lateinit var errorHandler: GalberiaErrorHandler

    override fun setConfig(punchConfig: GalberiaConfig): GalberiaSdk.Builder = apply { config = punchConfig }

    override fun setUserStorage(punchUserStorage: PunchUserStorage): GalberiaSdk.Builder =
        apply { userStorage = punchUserStorage }

    override fun setHttpClientBuilder(httpClientBuilder: OkHttpClient.Builder): GalberiaSdk.Builder =
        apply { this.httpClientBuilder = httpClientBuilder }

    override fun setErrorHandler(galberiaErrorHandler: GalberiaErrorHandler): GalberiaSdk.Builder =
        apply { errorHandler = galberiaErrorHandler }

    override fun build(): GalberiaSdk {
        val network = NetworkModule()
        val headersInterceptor = network.provideHeadersInterceptor(
            network.provideSignatureProvider(config),
            network.provideUserAgentHeaderProvider(config),
            network.provideDeviceIdHeaderProvider(config),
            network.provideAuthorizationHeaderProvider(userStorage)
        )
        val client = network.provideHttpClient(
            httpClientBuilder, headersInterceptor, network.provideAuthenticator(userStorage), config
        )
        val api = network.provideGalberiaApi(client, config, network.provideGson())
        val handler = errorHandler
        return object : GalberiaSdk {
            override val offersApi: AuthApi = GalberiaOffersApi(api, handler)
            override val messageRepository: MessageRepository = MessageRepositoryFactory().create(api, config, handler)
            override val checkinService: CheckinService = ModuleProvider.provide(CheckinServiceFactory(), api, config, handler)
            override val redemptionService: RedemptionService = RedemptionServiceFactory().createRedemptionService(api, config, handler)
            override val loyaltyRepository: LoyaltyRepository = LoyaltyRepository(api, config, handler)
            override val challengeRepository: ChallengeRepository = ChallengeRepositoryFactory().create(api, config, userStorage, handler)
        }
    }

    companion object {
        fun builder(): GalberiaSdk.Builder = GalberiaSdkBuilder()
    }
}
