package com.seltatix.apps.stock

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.model2.CacheMode
import app.store.AppSession
import app.store.AuthManager
import app.store.Menu2
import app.store.RecommendationServiceFactory
import app.store.StoreManager
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.seltatix.apps.stock.views.resolver.ForcedUpdateActivity
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity
import onboarding.LocationsFragment
import onboarding.PushNotificationsFragment
import onboarding.WelcomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The program's start: the manifest's Application and launcher, with the stand-in servers on the settings' port. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as DrabeLioApplication

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", null)
        server.stop()
    }

    /** Starts the launcher and returns the screen it routes to. */
    private fun launcherRoute(): Intent {
        Robolectric.buildActivity(ScreenResolutionActivity::class.java).setup()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the launcher routed nowhere")
    }

    @Test
    fun firstRunReachesOnboardingWithItsThreePages() {
        val route = launcherRoute()
        assertEquals(OnBoardingActivity::class.java.name, route.component!!.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, route).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
        val pages = (0 until pager.adapter!!.itemCount).map { page ->
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idle()
            onboarding.supportFragmentManager.findFragmentByTag("f$page")!!.javaClass
        }
        assertEquals(listOf(WelcomeFragment::class.java, PushNotificationsFragment::class.java, LocationsFragment::class.java), pages)
    }

    @Test
    fun onboardedUserWithCompleteProfileReachesDashboard() {
        app.getSharedPreferences("APP_PREFERENCES", Activity.MODE_PRIVATE).edit()
            .putBoolean("ON_BOARDING_COMPLETED_FLAG_KEY", true).commit()
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))

        assertEquals(DashboardActivity::class.java.name, launcherRoute().component!!.className)
    }

    @Test
    fun versionBelowRemoteMinimumReachesForcedUpdate() {
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", "99.0.0")

        val route = launcherRoute()
        assertEquals(ForcedUpdateActivity::class.java.name, route.component!!.className)

        // The screen opens with its texts, and its button opens the app's store page.
        val screen = Robolectric.buildActivity(ForcedUpdateActivity::class.java, route).setup().get()
        assertEquals(app.getString(R.string.forced_update_subtitle), screen.findViewById<TextView>(R.id.forcedUpdateSubtitle).text.toString())
        screen.findViewById<View>(R.id.updateNowButton).performClick()
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.redrobin.appstore", store.data.toString())
    }

    @Test
    fun applicationStartSetsUpEachManager() {
        assertNotNull(DrabeLioApplication.appComponent)
        assertFalse(DrabeLioApplication.isLoggedIn)
        // The ordering client, the store and menu repositories read the stand-in ordering server.
        val store = StoreManager.getInstance().getStoreById(101, CacheMode.OriginalData)
        assertNotNull(store)
        assertTrue(Menu2.getInstance().getCategories(store, CacheMode.OriginalData, false).isNotEmpty())
        assertNotNull(AppSession.getInstance())
        assertNotNull(AuthManager.getInstance())
        // Configured after every manager above in initOloSdk, so only a whole run sets it.
        assertNotNull(RecommendationServiceFactory.sharedInstance())
    }
}
