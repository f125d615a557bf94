package com.seltatix.apps.stock.views.profile.user

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.userprops.ImmutableUserProperties
import app.userprops.StringCodeProperty
import app.userprops.StringKeyProperty
import app.userprops.StringLabelProperty
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/**
 * The profile's view model, made by the app's Hilt factory (the dashboard that hosts the profile
 * tab is not started here), against the profile and SMS stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class AppProfileViewModelTest {
    private lateinit var server: StubServer
    private lateinit var viewModel: AppProfileViewModel

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    @Before
    fun setUp() {
        server = StubServer.start(8480)
        val app = RuntimeEnvironment.getApplication() as DrabeLioApplication
        app.userRepository.signIn(
            ImmutableUserProperties(StringLabelProperty("pat.doe@example.com"), StringKeyProperty("Secret123!")))
        val host = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        viewModel = ViewModelProvider(host)[AppProfileViewModel::class.java]
        waitFor("user") { viewModel.optionalUser.value?.data != null }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun editedNameIsSavedToTheProfileServerAndShownAgain() {
        viewModel.updateUserProperties(ImmutableUserProperties(StringCodeProperty("Sam")))
        waitFor("saved name") { viewModel.passwordResult.value != null }

        viewModel.refreshUser()
        waitFor("name shown again") { viewModel.optionalUser.value?.data?.firstName == "Sam" }
    }

    @Test
    fun invalidPhoneNumberIsRefused() {
        viewModel.verifyPhoneNumber("123")
        waitFor("verification result") { viewModel.phoneVerificationResult.value != null }

        assertEquals(LoadingProfileState, viewModel.phoneVerificationResult.value!!.data)
    }
}
