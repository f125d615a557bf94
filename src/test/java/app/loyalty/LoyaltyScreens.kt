package app.loyalty

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.viewmodel.ViewModelFactories
import app.inject.ObjectComponentProvider
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Hosts one loyalty screen in tests the way Hilt's own HiltTestActivity does: an activity whose
 * component (and view-model factory) comes from the Application's AppComponent.
 */
class LoyaltyHostActivity : AppCompatActivity(), ObjectComponentProvider {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun getComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactories.getActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}

object LoyaltyScreens {
    val app get() = RuntimeEnvironment.getApplication() as DrabeLioApplication

    /** Signs the stand-in's user in through the app's user repository, as the log-in screen does. */
    fun signIn() {
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
    }

    fun host(): LoyaltyHostActivity = Robolectric.buildActivity(LoyaltyHostActivity::class.java).setup().get()

    /**
     * Shows the fragment in a host activity, as the dashboard's fragment container does. The window
     * is shown once the fragment's view has its data, so the first layout pass lists it.
     */
    fun <F : Fragment> show(fragment: F): F {
        val controller = Robolectric.buildActivity(LoyaltyHostActivity::class.java).create()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        controller.postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** The loyalty view model a screen (activity or fragment) uses. */
    fun viewModel(owner: Any): AppLoyaltyViewModel = when (owner) {
        is Fragment -> ViewModelProvider(owner)[AppLoyaltyViewModel::class.java]
        else -> ViewModelProvider(owner as AppCompatActivity)[AppLoyaltyViewModel::class.java]
    }

    /** Idles the main looper until the condition holds (network calls run on other threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The rows a list shows: each row of the screen's adapter, made and bound by it. */
    fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }
}
