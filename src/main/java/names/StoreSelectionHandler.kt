/*
 * Handles the actions a store list can raise, implementing StoreActionListener. Delivery-mode
 * selection, store details and start-order are passed straight to the lambdas given to the
 * constructor, store info navigates to the store details destination, and selecting a store tries
 * to dial its phone. A favorite change first shows a confirmation dialog; on confirm, a logged-in
 * user gets a loading dialog while the favorite lambda runs on a background thread, and a
 * logged-out user is offered log-in instead. Context, activity and NavController come from
 * provider lambdas that are called again at every use.
 */
package names

import analytics.AnalyticsTracker
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.auth.method.Route
import navigation.GlobalDirections
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.toolkit.dialog.ToolkitDialog
import app.ui5.DialerLauncher
import app.ui5.DialogUtils
import app.ui5.ErrorMessages
import androidx.navigation.NavController
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import logging.Logger
import rx.schedulers.Schedulers
import storeview.StoreActionListener

/**
 * Each provider is invoked at the moment it is needed rather than stored, so every call reads
 * whatever the provider returns at that time.
 */
open class StoreSelectionHandler(
    private val contextProvider: () -> Context,
    private val navControllerProvider: () -> NavController,
    val activityProvider: () -> FragmentActivity,
    private val storeSelectedListener: (Store, DeliveryMode) -> Unit,
    private val makeFavoriteListener: (Store, Boolean) -> Unit,
    private val openStoreDetailsListener: (Store) -> Unit,
    private val startOrderListener: () -> Unit
) : StoreActionListener {

    override fun onStoreDeliveryModeSelected(store: Store, deliveryMode: DeliveryMode) {
        storeSelectedListener(store, deliveryMode)
    }

    override fun onStoreSelected(store: Store) {
        // The click-to-call event is logged before the phone check, so it is recorded even when no
        // call can be made.
        AnalyticsTracker.logClickToCall(store.storeId, store.name)
        val phone = store.phone

        // check phone is available or not
        if (phone.isNullOrBlank()) {
            // A null, empty or whitespace-only phone, for example "  ", shows a message dialog and
            // returns without dialing.
            DialogUtils.createMessageDialog(
                activityProvider(),
                contextProvider().getString(R.string.store_phoneUnableToCall),
                contextProvider().getString(R.string.store_phoneInvalidNumber)
            )
            return
        }

        // phone is known to be non-null and non-blank at this point.
        DialerLauncher.dial(activityProvider(), phone)
    }

    /**
     * Nothing changes unless the primary CTA is tapped; the secondary CTA only dismisses the
     * dialog, and isFavorite is passed to toggleFavorite unchanged.
     */
    override fun onStoreFavoriteChanged(store: Store, isFavorite: Boolean) {
        val supportFragmentManager = activityProvider().supportFragmentManager

        val toggleMessage =
            contextProvider().getString(R.string.location_confirmation_favourite_header)
        val primaryCTAText =
            contextProvider().getString(R.string.location_confirmation_favourite_yes)
        val secondaryCTAText =
            contextProvider().getString(R.string.location_confirmation_favourite_no)
        val detailMessage =
            contextProvider().getString(R.string.location_confirmation_favourite_message)


        val dialogArgs = ToolkitDialog.DialogArguments(
            headerText = toggleMessage,
            messageText = detailMessage,
            primaryCtaText = primaryCTAText,
            secondaryCtaText = secondaryCTAText,
            showCloseButton = true
        )

        val actions = ToolkitDialog.Actions(
            onPrimaryCtaClick = {
                toggleFavorite(store, isFavorite)
            },
            dismissOnSecondaryCtaClick = true
        )

        ToolkitDialog.show(
            supportFragmentManager,
            dialogArgs,
            actions
        )
    }

    override fun onStoreInfoClicked(store: Store) {
        // Navigates using store.id, unlike onStoreDetailsClicked, which hands the whole store to
        // its listener.
        navControllerProvider().navigate(
            GlobalDirections.storeDetails().setStoreId(store.id)
        )
    }

    override fun onStartOrder() {
        startOrderListener.invoke()
    }

    override fun onStoreDetailsClicked(store: Store) {
        openStoreDetailsListener(store)
    }


    /* -- privates */

    private fun toggleFavorite(store: Store, isFavorite: Boolean) {
        // Login state is read when the user confirms, not when the dialog was opened.
        if (DrabeLioApplication.isLoggedIn) {
            LottieLoadingDialog.showLoading(
                activityProvider(),
                contextProvider().getString(R.string.store_please_wait)
            )
            // saveFavorite runs on the io scheduler, results are observed on the main thread so
            // the dialogs are touched there, and doAfterTerminate dismisses the loading dialog
            // after either success or error.
            rx.Completable.fromAction { saveFavorite(store, isFavorite) }
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate { dismissProgress() }
                .subscribe(rx.functions.Action0 { noOp() }) { error ->
                    Logger.error(error, "toggleFav($store)")
                    // The error is logged with the store and then shown in a dialog with a message
                    // derived from the error.
                    ErrorDialog.show(
                        activityProvider(),
                        ErrorMessages.getErrorMessage(activityProvider(), error)
                    )
                }
        } else {
            // The favorite is not saved on this path; log-in starts with the Dashboard route, and
            // this code does not retry the toggle afterward.
            DialogUtils.createConfirmDialog(
                activityProvider(),
                /*message*/contextProvider().getString(R.string.store_login_or_sign_up_save_favorite_locations),
                /*title*/contextProvider().getString(R.string.store_favorite_locations),
                /*positiveCTA*/contextProvider().getString(R.string.store_log_in),
                { dialog, id -> onLogInClicked(dialog, id) },
                /*negativeCTA*/contextProvider().getString(R.string.store_cancel),
                { dialog, id -> onCancelClicked(dialog, id) },
                true
            )
        }
    }

    /**
     * Success callback for the subscribe overload that takes an error handler; dismissal on
     * success is handled by doAfterTerminate.
     */
    private fun noOp() {
    }

    private fun dismissProgress() {
        LottieLoadingDialog.dismissLoading()
    }

    /**
     * The dialog and id arguments are unused.
     */
    private fun onLogInClicked(dialog: DialogInterface, id: Int) {
        LogInActivity.start(activityProvider(), Route.Dashboard)
    }

    private fun onCancelClicked(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    private fun saveFavorite(store: Store, isFavorite: Boolean) {
        // Called from the Completable, so this listener runs on the io scheduler thread.
        makeFavoriteListener(store, isFavorite)
    }
}
