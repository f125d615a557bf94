/*
 * Declares the Retrofit endpoints as suspend functions, each resolved as a relative path against
 * the base URL set in NetworkModule. Every call passes through HeadersInterceptor, which signs the
 * path, query and body and adds the agent and device headers, plus the authorization header when a
 * token is stored. Response bodies are parsed by the Gson converter into the declared return
 * types, and the methods returning Unit discard the body.
 */
package app.galberia.api

import api.model.BankedCurrencyRedemptionRequest
import api.model.MessageReadershipRequest
import api.model.PointRedemptionRequest
import api.model.RewardRedemptionRequest
import app.galberia.offers.MarkOffersReadRequest
import app.galberia.request.BarCodeRequest
import app.galberia.request.CheckinQrRequest
import app.galberia.request.CheckinReceiptRequest
import galberia.GalberiaChallengeDetails
import galberia.GalberiaChallengesResponse
import galberia.GalberiaCheckinResponse
import galberia.MessagesResponse
import galberia.GalberiaAccountHistoryItem
import galberia.GalberiaRedemptionDetails
import galberia.GalberiaUserBalanceResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GalberiaApi {

  /**
   * Retrofit leaves a null query value out of the URL, so a null clientId sends no client
   * parameter here or on the other client-scoped calls.
   */
  @GET("challenges")
  suspend fun getChallenges(@Query("client") clientId: String?): GalberiaChallengesResponse

  /**
   * The access token travels in the query string, so it also becomes part of the signed path and
   * query.
   */
  @GET("challenges/{id}")
  suspend fun getChallenge(
    @Path("id") challengeId: Int,
    @Query("access_token") accessToken: String,
    @Query("client") clientId: String?
  ): GalberiaChallengeDetails

  @GET("users/balance")
  suspend fun getUserBalance(@Query("client") clientId: String?): GalberiaUserBalanceResponse

  @POST("checkins/qrcode")
  suspend fun createQrCodeCheckin(@Body checkinRequest: CheckinQrRequest): GalberiaCheckinResponse

  @POST("checkins/barcode")
  suspend fun createBarcodeCheckin(
    @Body checkinRequest: BarCodeRequest?
  ): GalberiaCheckinResponse

  @POST("checkins/receipt_image")
  suspend fun uploadReceiptCheckin(@Body checkinRequest: CheckinReceiptRequest?): GalberiaCheckinResponse

  @GET("users/account_history")
  suspend fun getAccountHistory(@Query("client") clientId: String?): List<GalberiaAccountHistoryItem>

  @POST("redemptions/redeemable")
  suspend fun redeemPoints(
    @Body pointRedemptionRequest: PointRedemptionRequest
  ): GalberiaRedemptionDetails

  @POST("redemptions/reward")
  suspend fun redeemReward(
    @Body rewardRedemptionRequest: RewardRedemptionRequest
  ): GalberiaRedemptionDetails

  @POST("redemptions/banked_currency")
  suspend fun redeemBankedCurrency(
    @Body bankedCurrencyRedemptionRequest: BankedCurrencyRedemptionRequest
  ): GalberiaRedemptionDetails

  @GET("messages")
  suspend fun getMessages(@Query("client") clientId: String?): MessagesResponse

  /**
   * There is no parsed result: success shows only as the call returning normally, since Retrofit
   * throws on a non-2xx status.
   */
  @PUT("offers/mark_read")
  suspend fun markOffersRead(@Body markOffersReadRequest: MarkOffersReadRequest)

  @POST("message_readerships")
  suspend fun markMessagesRead(
    @Query("client") clientId: String?,
    @Body request: MessageReadershipRequest
  )

  /**
   * messageId fills the path segment, so 42 becomes message_readerships/42.
   */
  @DELETE("message_readerships/{messageId}")
  suspend fun deleteMessageReadership(
    @Path("messageId") messageId: Long,
    @Query("client") clientId: String?
  )
}
