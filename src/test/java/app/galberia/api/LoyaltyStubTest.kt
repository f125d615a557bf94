package app.galberia.api

import api.model.PointRedemptionRequest
import app.drabelio.request.DrabeLioSignInRequest
import app.galberia.request.BarCodeRequest
import app.json.GsonProvider
import app.network.ProfileApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
}
