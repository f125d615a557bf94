package com.seltatix.apps.stock.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.database.migration.BroadcastHelper
import app.model2.EventType2
import app.store.AuthManager
import app.tooltip.DataSyncManager
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.seltatix.apps.stock.DrabeLioApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.StubServer

/** Data sync: the manifest's connectivity receiver runs DataSyncManager's queued refreshes. */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {
    private lateinit var server: StubServer
    // AuthManager is a process singleton made by the first Application of this JVM: it is pointed at
    // this test's Application, as it would be in the app's one process, and given back afterwards.
    private val authSource = AuthManager::class.java.getDeclaredField("authSource").apply { isAccessible = true }
    private var previousAuthSource: Any? = null

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        previousAuthSource = authSource.get(AuthManager.getInstance())
        authSource.set(AuthManager.getInstance(), (RuntimeEnvironment.getApplication() as DrabeLioApplication).userRepository)
    }

    @After
    fun tearDown() {
        authSource.set(AuthManager.getInstance(), previousAuthSource)
        server.stop()
    }

    @Test
    fun regainedNetworkRunsTheQueuedRefresh() {
        val app = RuntimeEnvironment.getApplication() as DrabeLioApplication
        var finished = 0
        // Sent by DataSyncManager when a refresh job finishes, whatever its result.
        BroadcastHelper.register(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finished++
            }
        }, EventType2.DataDownloaded)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Asked for while signed out: queued, not run.
        DataSyncManager.requestRefresh(DataSyncManager.DataCategory.RecentOrders)
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))

        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, finished)

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (finished == 1) return
            Thread.sleep(50)
        }
        fail("the queued refresh did not run when the network came back")
    }
}
