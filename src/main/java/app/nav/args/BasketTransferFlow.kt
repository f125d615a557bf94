/*
 * Decides whether moving the basket to a new hand-off mode needs the user's consent, and carries
 * out the move through the callback or the view model. startTransfer reads the view model's basket
 * and calls onConfirmedTransfer at once when no warning is needed. Otherwise it shows a
 * confirmation dialog. Confirming launches a preflight check, and its result picks one of three
 * next steps: a removal dialog, a menu-incompatible dialog, or the callback.
 */
package app.nav.args

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.toolkit.dialog.ToolkitDialog
import checkout.BasketUpdateState
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel
import app.handoff.HandOffMode
import kotlinx.coroutines.launch
import logging.Logger

fun Fragment.startTransfer(
    basketViewModel: BasketViewModel,
    newHandOffMode: HandOffMode,
    onConfirmedTransfer: () -> Unit
) {
    // With no basket, the function returns without showing a dialog and without calling
    // onConfirmedTransfer.
    val currentBasket: Basket = basketViewModel.basket ?: return
    // The warning is needed only if the basket has products and either the store id or the
    // curbside support differs. Example: same store id, curbside false before and true after, with
    // two items, gives true.
    val shouldShowPopup: Boolean = currentBasket.products.isNotEmpty() &&
            (currentBasket.store.id != newHandOffMode.store.id ||
                    currentBasket.store.isSupportsCurbside != newHandOffMode.store.isSupportsCurbside)

    Logger.log.info(
        "BASKET_TRANSER_LOG ui entry oldStore=%s newStore=%s items=%s shouldShowPopup=%s",
        currentBasket.store.id,
        newHandOffMode.store.id,
        currentBasket.products.size,
        shouldShowPopup
    )

    // An empty basket moving to another store lands here and transfers without asking.
    if (!shouldShowPopup) {
        Logger.log.info("BASKET_TRANSER_LOG ui no popup needed -> execute transfer")
        onConfirmedTransfer()
        return
    }

    ToolkitDialog.show(
        requireActivity().supportFragmentManager,
        arguments = ToolkitDialog.DialogArguments(
            headerText = getString(R.string.location_confirmation_favourite_header),
            messageText = getString(R.string.basket_transfer_menu_pricing_disclaimer),
            primaryCtaText = getString(R.string.basket_transfer_confirm_cta),
            secondaryCtaText = getString(R.string.confirmationCancel),
            showCloseButton = true
        ),
        actions = ToolkitDialog.Actions(
            onPrimaryCtaClick = {
                Logger.log.info("BASKET_TRANSER_LOG ui modal primary CTA clicked -> run preflight")

                viewLifecycleOwner.lifecycleScope.launch {
                    // This runs in the view lifecycle scope, so the check and the dialogs that
                    // follow are cancelled once the fragment's view is destroyed.
                    val preCheckResult: BasketUpdateState =
                        basketViewModel.preflightHandOff(currentBasket, newHandOffMode)

                    // The smart cast gives access to displayNames and basketLinesToRemove. Here
                    // the unavailable lines are removed through transferBasketLines, and
                    // onConfirmedTransfer is not called.
                    if (preCheckResult is BasketUpdateState.TargetProductsUnavailable) {
                        Logger.log.warn("BASKET_TRANSER_LOG ui post-confirm preflight=TargetProductsUnavailable")
                        OrderState.dialogs.show(
                            requireActivity().supportFragmentManager,
                            preCheckResult.displayNames
                        ) {
                            Logger.log.info("BASKET_TRANSER_LOG unavailable-at-target dialog OK -> remove & transfer")
                            basketViewModel.transferBasketLines(preCheckResult.basketLinesToRemove, newHandOffMode)
                        }
                    } else if (preCheckResult == BasketUpdateState.Unchanged) {
                        // The log treats an Unchanged result as a menu incompatibility. The user
                        // either starts a fresh basket through changeHandOff or keeps the current
                        // order.
                        Logger.log.warn("BASKET_TRANSER_LOG ui post-confirm preflight=MenuIncompatible -> show dialog")
                        ToolkitDialog.show(
                            requireActivity().supportFragmentManager,
                            arguments = ToolkitDialog.DialogArguments(
                                headerText = getString(R.string.basket_transfer_menu_incompatible_dialog_header),
                                messageText = getString(R.string.basket_transfer_menu_incompatible_dialog_message),
                                primaryCtaText = getString(R.string.basket_transfer_menu_incompatible_start_order_cta),
                                secondaryCtaText = getString(R.string.basket_transfer_menu_incompatible_keep_order_cta),
                                showCloseButton = true,
                                isDarkHeader = true
                            ),
                            actions = ToolkitDialog.Actions(
                                onPrimaryCtaClick = {
                                    Logger.log.info("BASKET_TRANSER_LOG incompatible menu dialog -> fresh basket")
                                    basketViewModel.changeHandOff(newHandOffMode)
                                },
                                onSecondaryCtaClick = {
                                    Logger.log.info("BASKET_TRANSER_LOG incompatible menu dialog cancelled")
                                }
                            )
                        )
                    } else if (preCheckResult == BasketUpdateState.Cleared ||
                        preCheckResult == BasketUpdateState.Refreshed
                    ) {
                        // Only Cleared and Refreshed reach the callback. Any other result ends
                        // without a dialog or a transfer.
                        Logger.log.info("BASKET_TRANSER_LOG ui post-confirm preflight=Compatible -> execute transfer")
                        onConfirmedTransfer()
                    }
                }
            },
            onSecondaryCtaClick = {
                Logger.log.info("BASKET_TRANSER_LOG ui modal secondary CTA clicked -> close modal")
            }
        )
    )
}
