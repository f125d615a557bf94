package app.galberia.api

import api.model.BankedCurrencyRedemptionRequest
import api.model.PointRedemptionRequest
import api.model.RewardRedemptionRequest
import app.drabelio.request.DrabeLioSignInRequest
import app.galberia.redemption.BankedCurrencyRedemption
import app.galberia.redemption.PointRedemption
import app.galberia.redemption.RedemptionLocation
import app.galberia.redemption.RewardRedemption
import app.galberia.request.BarCodeRequest
import app.json.GsonProvider
import app.network.ProfileApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

/** The loyalty API's earn and redeem rules, through the app's GalberiaApi. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyStubTest {
    private val server = StubServer.start(0)
    private val base = "http://127.0.0.1:${server.port()}"

    private fun retrofit(url: String, client: OkHttpClient = OkHttpClient()) = Retrofit.Builder().client(client).baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson)).build()

    @After
    fun tearDown() = server.stop()

    @Test
    fun pointsAreEarnedOncePerReceiptAndSpentOnRedemption() = runBlocking {
        val token = retrofit("$base/profile/").create(ProfileApi::class.java)
            .signIn(DrabeLioSignInRequest(email = "pat.doe@example.com", password = "Secret123!")).authToken.token
        val client = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = retrofit("$base/loyalty/", client).create(GalberiaApi::class.java)
        val freeFries = PointRedemptionRequest(null, 1, null, null, null, null)
        fun refused(call: suspend () -> Unit) = runBlocking {
            try { call(); fail("the loyalty server accepted it") } catch (e: HttpException) { assertEquals(422, e.code()) }
        }

        assertEquals(40.0, api.getUserBalance(null).accountBalance.redeemablePoints, 0.0)
        refused { api.redeemPoints(freeFries) }

        val receipt = BarCodeRequest("4101202612150001", null, true, null, null, null, null)
        api.createBarcodeCheckin(receipt)
        assertEquals(64.0, api.getUserBalance(null).accountBalance.redeemablePoints, 0.0)
        refused { api.createBarcodeCheckin(receipt) }

        api.redeemPoints(freeFries)
        assertEquals(14.0, api.getUserBalance(null).accountBalance.redeemablePoints, 0.0)
    }

    @Test
    fun aRedemptionsLocationIsSentWithItsRequest() {
        val store = RedemptionLocation("12", 47.61, -122.33, 8)
        val json = GsonProvider.gson.toJson(BankedCurrencyRedemptionRequest.fromRedemption(null, BankedCurrencyRedemption(5.0, store)))
        assertTrue(json, json.contains("\"location_id\":\"12\"") && json.contains("\"gps_accuracy\":8"))
        assertEquals(store, PointRedemptionRequest.fromRedemption(null, PointRedemption(1, store)).run { RedemptionLocation(locationId, latitude, longitude, gpsAccuracy) })
        assertEquals(store, RewardRedemptionRequest.fromRedemption(null, RewardRedemption(1, store)).run { RedemptionLocation(locationId, latitude, longitude, gpsAccuracy) })
    }
}
