package app.galberia.offers

import app.galberia.api.GalberiaApi
import app.galberia.error.GalberiaErrorHandler
import retrofit2.HttpException

/**
 * AuthApi on the loyalty server: PUT offers/mark_read.
 */
internal class GalberiaOffersApi(
    private val galberiaApi: GalberiaApi,
    private val galberiaErrorHandler: GalberiaErrorHandler
) : AuthApi {
    override suspend fun markAsRead(rewardIds: String?, userNotificationIds: String?, readAction: ReadAction) {
        try {
            galberiaApi.markOffersRead(MarkOffersReadRequest(rewardIds, userNotificationIds, readAction))
        } catch (ex: HttpException) {
            throw galberiaErrorHandler.handle(ex)
        }
    }
}
