package stubs

import app.twilio.TwilioComponentBuilder
import app.twilio.TwilioConfig
import app.twilio.TwillioRepository
import geocoder.MapboxGeocoder
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The geocoding and SMS-verification stand-ins, through the app's own clients. */
@RunWith(RobolectricTestRunner::class)
class StandInServicesTest {
    private lateinit var server: StubServer
    private val base get() = "http://127.0.0.1:${server.port()}"

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun placeSearchFindsAShippedPlace() = runBlocking {
        val places = MapboxGeocoder("pk.stand-in", "$base/").search("Pike Place")

        assertEquals("Pike Place Market", places.first().placeName)
    }

    @Test
    fun smsCodeVerifiesOnlyWithTheCodeSent() = runBlocking {
        val config = TwilioConfig("$base/sms/".toHttpUrl(), "$base/sms/".toHttpUrl(), "sid", "token", "VA1")
        val client = OkHttpClient()
        val repository = TwillioRepository(
            TwilioComponentBuilder.builder().okHttpClient(client).twilioConfig(config).build().twilioService(), config
        )
        val phone = "+12065550142"
        repository.sendVerification(phone, "sms")
        val outbox = client.newCall(Request.Builder().url("$base/sms/outbox?to=%2B12065550142").build())
            .execute().body!!.string()
        val code = Regex("code is (\\d{6})").find(outbox)!!.groupValues[1]
        val wrong = if (code == "000000") "111111" else "000000"

        assertNotEquals("approved", repository.checkVerification(wrong, phone)?.status())
        assertEquals("approved", repository.checkVerification(code, phone)?.status())
    }
}
