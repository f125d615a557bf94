/*
 * Lets the user pick a favorite store and saves it as a profile property through
 * CompleteProfilePresenter. The embedded store-picker fragment reports each choice through
 * onStoreSelected. That method keeps the choice and asks the presenter whether the submit button
 * may be enabled. The presenter is attached in onStart and detached in onStop, so the button and
 * progress callbacks reach this screen only while it is started. A tap builds the property list
 * from the current choice and submits it. On success the screen closes, starting the dashboard
 * first when opened from checkout; two intent extras choose the flow and relabel the screen for
 * the profile case.
 */
package com.seltatix.apps.stock.views.auth.completeprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.account2.ServiceLocator
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.drabelio.model.Attributes
import app.drabelio.model.UserProperty
import app.store.AppSession
import app.ui3.ViewUtils
import app.ui5.ErrorMessages
import app.userprops.ImmutableUserProperties
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreFragment
import com.seltatix.apps.stock.views.auth.favoritestore.SelectStoreHost
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.nomnomsdk.auth.FavoriteStoreUserProperty

class CompleteProfileActivity : CompleteProfileActivityBase(), SelectStoreHost, CompleteProfileView {
    /**
     * Created in onCreate, which must run before onStart and the click listener use it.
     */
    private lateinit var presenter: CompleteProfilePresenter
    /**
     * Stays null until the picker reports a store, and is set back to null if the picker reports
     * null.
     */
    private var selectedStore: Store? = null
    private var fromCheckoutScreen: Boolean = false
    private var fromProfileScreen: Boolean = false

    /**
     * Builds the attributes the presenter validates; with no store chosen the list is empty, so
     * validation fails and the button stays disabled.
     */
    private fun buildUserProperties(): Attributes {
        val userProperties = mutableListOf<UserProperty>()
        addStoreNumber(userProperties)
        return ImmutableUserProperties(userProperties)
    }

    private fun addStoreNumber(userProperties: MutableList<UserProperty>) {
        selectedStore?.let { store ->
            userProperties.add(FavoriteStoreUserProperty(store.storeNumber))
        }
    }

    /**
     * From checkout the dashboard is started before finishing, so the user lands there; otherwise
     * closing this screen returns to whatever is beneath it.
     */
    private fun navigateAfterSave() {
        if (fromCheckoutScreen) {
            startActivity(DashboardActivity.createIntent(this, true))
            finish()
        } else {
            finish()
        }
    }

    private fun refreshSubmitState() {
        presenter.updateSubmitState(buildUserProperties())
    }

    override fun disableCompleteButton() {
        findViewById<View>(R.id.completeProfile).isEnabled = false
    }

    override fun showProgress() {
        LottieLoadingDialog.showLoading(this, getString(R.string.authentication_sign_up_please_wait))
    }

    override fun hideProgress() {
        LottieLoadingDialog.dismissLoading()
    }

    override fun hideKeyboard() {
        ViewUtils.configureSoftInput(this)

    }

    override fun showError(e: Throwable) {
        ErrorDialog.show(this, ErrorMessages.getErrorMessage(this, e))
    }

    /**
     * The loading dialog is dismissed before navigating. Unless the screen was opened from checkout
     * or the profile, which it returns to, the navigation service picks the start screen.
     */
    override fun onSignUpSuccess() {
        LottieLoadingDialog.dismissLoading()
        navigateAfterSave()
        // finish has already been called, but finish only schedules the close, so the start-screen
        // navigation still runs with this activity as its context.
        if (!fromCheckoutScreen && !fromProfileScreen) {
            ServiceLocator.navigation.showCorrectStartScreen(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_profile)
        setToolbarTitle(getString(R.string.activity_select_favorite_store))
        presenter = CompleteProfilePresenter()
        // The keys must match those written by launch; a missing extra reads as false, which
        // selects the plain sign-up flow.
        fromCheckoutScreen = intent.getBooleanExtra("isFromCheckoutScreen", false)
        fromProfileScreen = intent.getBooleanExtra("isFromProfileScreen", false)
        // The profile flow reuses the same layout with a different title and button label.
        if (fromProfileScreen) {
            findViewById<TextView>(R.id.loginPrimaryTitle).text = getString(R.string.choose_fav_location)
            findViewById<AppCompatButton>(R.id.completeProfile).text = getString(R.string.save_location)
        }
        // The picker is added only on first creation; after recreation the fragment manager
        // restores it, and replacing it again would discard the restored picker and its state.
        if (savedInstanceState == null) {
            val selectFavoriteLocationFragment = SelectFavoriteStoreFragment.newInstance(true)
            supportFragmentManager.beginTransaction()
                .replace(R.id.complete_favorite_location_fragment, selectFavoriteLocationFragment)
                .commit()
        }
        // The presenter validates again on submit and silently ignores the tap if no valid store
        // number is present.
        findViewById<View>(R.id.completeProfile).setOnClickListener {
            presenter.submit(buildUserProperties())
        }
    }

    override fun onStart() {
        super.onStart()
        // Attach before refreshing, because updateSubmitState returns early when no view is
        // attached.
        presenter.attachView(this)
        // The button starts disabled, and the refresh below re-enables it if a store is already
        // chosen, for example when coming back to this screen.
        presenter.disableSubmit()
        refreshSubmitState()
    }

    override fun onStop() {
        super.onStop()
        // After this, presenter calls that check for a view, such as submit-state updates, do
        // nothing until the next onStart.
        presenter.detachView()
    }

    /**
     * A null store clears the choice, which disables the button on refresh.
     */
    override fun onStoreSelected(store: Store?) {
        selectedStore = store
        refreshSubmitState()
    }

    override fun enableCompleteButton() {
        findViewById<View>(R.id.completeProfile).isEnabled = true
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, CompleteProfileActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_SINGLE_TOP }

        @JvmStatic
        fun launch(activity: Context, isFromCheckoutScreen: Boolean = false, isFromProfileScreen: Boolean = false) {
            activity.startActivity(
                createIntent(activity)
                .putExtra("isFromCheckoutScreen", isFromCheckoutScreen)
                .putExtra("isFromProfileScreen", isFromProfileScreen))

        }
    }
}
