package com.seltatix.apps.stock.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.core.os.bundleOf
import app.account2.ServiceLocator
import app.auth.method.AuthMethod
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.seltatix.apps.stock.DrabeLioApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Push: the manifest's messaging service, through the Application's handlers, to the notification tray and the server. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as DrabeLioApplication

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() = server.stop()

    private fun service() = Robolectric.buildService(DrabeLioFirebaseMessagingService::class.java).create().get()

    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
        it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    }

    /** The push token the stand-in server holds for the shipped user (read by logging in over HTTP). */
    private fun serverToken(): String? {
        val login = """{"email":"pat.doe@example.com","password":"Secret123!"}""".toRequestBody("application/json".toMediaType())
        val body = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8480/profile/profiles/login").post(login).build())
            .execute().body!!.string()
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("profile").get("gcmToken")?.takeUnless { it.isJsonNull }?.asString
    }

    @Test
    fun messageWithNotificationPayloadPostsItsTitleAndBody() {
        service().onMessageReceived(RemoteMessage(bundleOf("gcm.n.title" to "Your order is ready", "gcm.n.body" to "Pick it up at the counter")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Your order is ready" to "Pick it up at the counter"), posted())
    }

    @Test
    fun dataOnlyMessagesGoToLoyaltyWhichShowsOnlyItsOwn() {
        val service = service()
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "Not ours", "alert" to "Ignored")))
        service.onMessageReceived(RemoteMessage(bundleOf("_sid" to "SFMC", "notification_type" to "campaign", "title" to "Double points", "alert" to "Today only")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Double points" to "Today only"), posted())
    }

    @Test
    fun newTokenReachesTheServerOnlyWhileSignedIn() {
        val service = service()
        service.onNewToken("token-while-signed-out")
        assertNull(serverToken())

        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        service.onNewToken("token-while-signed-in")
        assertEquals("token-while-signed-in", serverToken())
    }

    @Test
    fun loggingInSendsTheDeviceTokenToTheExtensionsApi() {
        val user = app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        assertNull(serverToken())

        // What the log-in screen's presenter reports once the user is in.
        ServiceLocator.analytics.trackLogin(AuthMethod.Email, user.userId)
        val deviceToken = FirebaseMessaging.getInstance().token.result
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (serverToken() == deviceToken) return
            Thread.sleep(50)
        }
        fail("the device token never reached the server")
    }
}
