package app.children

import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentAddChildrenBirthdayBinding
import app.userprops.ImmutableUserProperties
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The add-child dialog of the profile tab, through the profile view model to the extensions stand-in's relations. */
@RunWith(RobolectricTestRunner::class)
class AddChildDialogTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun childIsAddedAndListed() {
        val app = RuntimeEnvironment.getApplication() as DrabeLioApplication
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        val host = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(host)[AppProfileViewModel::class.java]
        waitFor("user") { viewModel.optionalUser.value?.data != null }

        // As the profile tab does: once a child is added, the signed-in user's relations are fetched again.
        // (AuthManager is a process singleton that an earlier test's Application may hold, so the id is the view model's.)
        val userId = viewModel.optionalUser.value!!.data!!.userId
        val dialog = AddChildDialog(host, host, viewModel) { viewModel.fetchRelations(userId) }
        dialog.show()
        val form = FragmentAddChildrenBirthdayBinding.bind(
            dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.birthdayEditText.setText("03-14-2015")
        form.firstNameEditText.setText("Sam")
        assertTrue(form.addBtn.isEnabled)
        form.addBtn.performClick()

        waitFor("child listed") {
            viewModel.relations.value.orEmpty().any { it.firstName == "Sam" && it.birthdate == "2015-03-14" }
        }
        assertTrue(!dialog.isShowing)
        // The loyalty program's copy of the child is not listed as a second child.
        assertEquals(1, viewModel.relations.value!!.count { it.firstName == "Sam" })
    }

    @Test
    fun tappingAddTwiceQuicklySavesTheChildOnce() {
        val app = RuntimeEnvironment.getApplication() as DrabeLioApplication
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        val host = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(host)[AppProfileViewModel::class.java]
        waitFor("user") { viewModel.optionalUser.value?.data != null }
        val userId = viewModel.optionalUser.value!!.data!!.userId
        val dialog = AddChildDialog(host, host, viewModel) { viewModel.fetchRelations(userId) }
        dialog.show()
        val form = FragmentAddChildrenBirthdayBinding.bind(
            dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.birthdayEditText.setText("03-14-2015")
        form.firstNameEditText.setText("Sam")

        form.addBtn.performClick()
        form.addBtn.performClick()

        waitFor("child listed") { viewModel.relations.value.orEmpty().any { it.firstName == "Sam" } }
        // Time for a second save, had one started; the stand-in then lists the child twice.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1, viewModel.relations.value!!.count { it.firstName == "Sam" })
    }
}
