package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.seltatix.drabelio.feature.location.search.AnalyticsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/** Analytics: the location-search tracker the Application registers, through AnalyticsTracker, to Firebase Analytics. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun orderMethodTappedInLocationSearchIsLoggedWithItsParameters() {
        AnalyticsProvider.analytics.track("dispatch", "Main Street", "nearby")

        val event = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.last()
        val params = event.second
        assertEquals("order_method_click", event.first)
        assertEquals(listOf("delivery", "Main Street", "nearby"),
            listOf(params.getString("order_method"), params.getString("location_name"), params.getString("order_type")))
    }
}
