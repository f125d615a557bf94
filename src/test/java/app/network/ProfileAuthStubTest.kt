package app.network

import app.drabelio.request.DrabeLioSignInRequest
import app.json.GsonProvider
import com.seltatix.nomnomsdk.auth.TokenStorage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

/** The profile API's rules, through the app's Retrofit interfaces, interceptor and authenticator. */
@RunWith(RobolectricTestRunner::class)
class ProfileAuthStubTest {
    private lateinit var server: StubServer
    private lateinit var tokens: TokenStorage
    private lateinit var profileApi: ProfileApi

    @Before
    fun setUp() {
        System.setProperty("stubs.tokenTtlSeconds", "1")
        server = StubServer.start(0)
        System.clearProperty("stubs.tokenTtlSeconds")
        val base = "http://127.0.0.1:${server.port()}/profile/"
        fun retrofit(client: OkHttpClient) = Retrofit.Builder().client(client).baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson)).build()
        tokens = TokenStorage(RuntimeEnvironment.getApplication())
        val refreshApi = retrofit(OkHttpClient()).create(RefreshApi::class.java)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokens))
            .authenticator(TokenAuthenticator(refreshApi, tokens)).build()
        profileApi = retrofit(client).create(ProfileApi::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun wrongPasswordIsRefused() = runBlocking {
        try {
            profileApi.signIn(DrabeLioSignInRequest(email = "pat.doe@example.com", password = "wrong"))
            fail("a wrong password signed in")
        } catch (e: HttpException) {
            assertTrue(e.code() in 400..499)
        }
    }

    @Test
    fun expiredTokenIsRefreshed() = runBlocking {
        val signIn = profileApi.signIn(DrabeLioSignInRequest(email = "pat.doe@example.com", password = "Secret123!"))
        tokens.save(signIn.authToken)
        val first = tokens.get().token
        Thread.sleep(1500)

        val profile = profileApi.getProfile()

        assertEquals("pat.doe@example.com", profile.profile.emailAddress)
        assertNotEquals(first, tokens.get().token)
    }
}
