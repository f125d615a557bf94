package com.seltatix.apps.stock.views.profile

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.store.AppSession
import app.store.AuthManager
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redrobin.appstore.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the profile screens inside the dashboard, where the profile tab's navigation takes them. */
object ProfileScreens {
    val app get() = RuntimeEnvironment.getApplication() as DrabeLioApplication

    private val authSource = AuthManager::class.java.getDeclaredField("authSource").apply { isAccessible = true }
    private var previousAuthSource: Any? = null

    /**
     * The stand-in's user signs in; the session starts with no basket, and the build is current. AuthManager is a
     * process singleton made by the first Application of this JVM: it checks the sign-in of this test's Application,
     * as it would in the app's one process.
     */
    fun signIn() {
        AppSession.getInstance().clearBasket()
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", "3.4.4")
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        previousAuthSource = authSource.get(AuthManager.getInstance())
        authSource.set(AuthManager.getInstance(), app.userRepository)
    }

    fun reset() {
        authSource.set(AuthManager.getInstance(), previousAuthSource)
        FirebaseRemoteConfig.getInstance().setValue("android_production_forced_update", null)
    }

    /** A dashboard navigated to the given destination or action; returns the screen shown. */
    fun open(destination: Int): Fragment {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.fragmentNavigationHost).navigate(destination)
        idle()
        return screen(activity)
    }

    fun screen(activity: DashboardActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentNavigationHost)!!
            .childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The rows a list shows: each row of the screen's adapter, made and bound by it. */
    fun rows(list: RecyclerView): List<View> {
        idle()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }
}
