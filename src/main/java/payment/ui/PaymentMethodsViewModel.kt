/*
 * Turns payment method types and saved payment methods into list items for PaymentMethodAdapter.
 * Each item's action writes the user's choice into the shared TransactionModel and posts
 * refreshEvent so observers can react. buildItems orders Google Pay, builds rows for the non-card
 * types and then inserts a single row that stands for all credit cards. buildSavedMethodItems
 * first adds wallet entries and then applies the card-only setting.
 */
package payment.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.payment5.TransactionModel
import app.res.DrawableIds
import app.text.EventLiveData
import app.text.LambdaTextSource
import app.text.ResourceTextSource
import app.util.titleRes
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.datatrans.payment.paymentmethods.SavedPaymentMethod
import ch.datatrans.payment.paymentmethods.boncard.BoncardConfig

internal class PaymentMethodsViewModel(
    val model: TransactionModel,
) : ViewModel() {

    /**
     * Posted with null after every selection made through an item action.
     */
    val refreshEvent = EventLiveData<Unit>()

    fun buildPaymentMethodItems(
        paymentMethods: List<PaymentMethodType>
    ): List<PaymentListItem> {
        val items = mutableListOf<PaymentListItem>()
        // Credit cards are left out here, and buildItems adds one shared row for them.
        paymentMethods.filter { !it.isCreditCard }
            .forEach { type ->
                when {
                    type == PaymentMethodType.BONCARD -> {
                        // Without a Boncard config, a default BoncardConfig supplies the types.
                        // Each type becomes its own row, which also records the chosen
                        // boncardType.
                        val boncardOptions = model.config.boncardConfig ?: BoncardConfig()
                        boncardOptions.boncardTypes.forEach { boncardType ->
                            items += PaymentMethodItem(
                                ResourceTextSource(boncardType.titleId),
                                boncardType.logo,
                                null
                            ) {
                                model.selectedType = type
                                model.selectedBoncardType = boncardType
                                refreshEvent.post(null)
                            }
                        }
                    }
                    // Google Pay becomes the large-button item only when config enables it and no
                    // saved method is selected; otherwise it falls through to an ordinary row.
                    model.config.googlePayConfig?.showLargeButton == true
                            && type == PaymentMethodType.GOOGLE_PAY
                            && model.selectedSavedMethod == null -> items += OtherMethodsItem {
                        model.selectedType = type
                        refreshEvent.post(null)
                    }
                    else -> items += PaymentMethodItem(type.titleRes, type.logo) {
                        model.selectedType = type
                        refreshEvent.post(null)
                    }
                }
            }

        return items
    }

    /**
     * Move GooglePay to either top or bottom of the [paymentMethods] list
     */
    internal fun moveGooglePayPosition(paymentMethods: List<PaymentMethodType>, moveToTop: Boolean): List<PaymentMethodType> =
        when {
            model.selectedSavedMethod == null && PaymentMethodType.GOOGLE_PAY in paymentMethods -> {
                // Every GOOGLE_PAY entry is removed and one is put back, e.g. [A, GOOGLE_PAY, B]
                // with moveToTop false gives [A, B, GOOGLE_PAY]. With a saved method selected, the
                // list comes back unchanged.
                val filteredTypes = paymentMethods.filterNot { it == PaymentMethodType.GOOGLE_PAY }
                if (moveToTop) {
                    listOf(PaymentMethodType.GOOGLE_PAY) + filteredTypes
                } else {
                    filteredTypes + listOf(PaymentMethodType.GOOGLE_PAY)
                }
            }
            else -> paymentMethods
        }

    /**
     * True if [type] is accepted and none of [savedMethods] has that type.
     */
    private fun containsSavedType(type: PaymentMethodType, savedMethods: List<SavedPaymentMethod>) : Boolean =
        if (type in model.acceptedMethods) {
            savedMethods.isEmpty() || savedMethods.none { it.type == type }
        } else {
            false
        }

    internal fun addWalletSavedMethods(savedMethods: List<SavedPaymentMethod>): List<SavedPaymentMethod> {
        var savedMethods = savedMethods
        // Each wallet entry is appended only when its config flag is true, its type is accepted
        // and no saved method already has that type. Google Pay goes before Samsung Pay, and the
        // input list is not modified.
        val googlePayConfig = model.config.googlePayConfig
        if (googlePayConfig?.showGooglePayAsSavedPaymentMethod == true) {
            val savedGooglePaymentMethod = SavedPaymentMethod(PaymentMethodType.GOOGLE_PAY, "")
            if (containsSavedType(PaymentMethodType.GOOGLE_PAY, savedMethods)) {
                savedMethods = savedMethods + savedGooglePaymentMethod
            }
        }
        val samsungPayConfig = model.config.samsungPayConfig
        if (samsungPayConfig?.showSamsungPayAsSavedPaymentMethod == true) {
            val savedSamsungPaymentMethod = SavedPaymentMethod(PaymentMethodType.SAMSUNG_PAY, "")
            if (containsSavedType(PaymentMethodType.SAMSUNG_PAY, savedMethods)) {
                savedMethods = savedMethods + savedSamsungPaymentMethod
            }
        }
        return savedMethods
    }

    fun buildSavedMethodItems(context: Context,
                              savedPaymentMethods: List<SavedPaymentMethod>): List<PaymentListItem> {
        var savedMethods = addWalletSavedMethods(savedPaymentMethods)
        // Filtering runs after wallet entries are added, so they survive only if their type is a
        // credit card or uses a fake alias.
        if (model.config.onlyCreditCards) {
            savedMethods = savedMethods.filter { it.type.isCreditCard || it.type.usesFakeAlias }
        }
        return savedMethods.map { method ->
            PaymentMethodItem(LambdaTextSource(method::getDisplayTitle),
                icon = method.getLogo(context),
                contentDescription = method.getAccessibilityTitle(context)) {
                // Records the choice as a saved method, unlike the type rows, which only set
                // selectedType.
                model.selectSavedMethod(method)
                model.savedMethodSelected = true
                refreshEvent.post(null)
            }
        }
    }

    fun buildItems(paymentMethods: List<PaymentMethodType>, isGooglePayFirst: Boolean): List<PaymentListItem> {
        var paymentMethodsSorted = paymentMethods
        // Google Pay is reordered only when a Google Pay config exists and asks for the large
        // button.
        model.config.googlePayConfig?.let { config ->
            if (config.showLargeButton) {
                paymentMethodsSorted = moveGooglePayPosition(paymentMethods, isGooglePayFirst)
            }
        }
        val items = buildPaymentMethodItems(paymentMethodsSorted).toMutableList()
        // The card row goes at the index of the first credit-card type in the sorted types. For
        // example, with [A, card1, card2] where A yields one row, position 1 gives [A row, card
        // row], and clicking that row selects card1.
        val position = paymentMethodsSorted.indexOfFirst { it.isCreditCard }
        if (position >= 0) {
            items.add(position,
                PaymentMethodItem(
                    ResourceTextSource(model.config.otherMethodsConfig.labelRes),
                    icon = DrawableIds.ic_credit_card,
                    contentDescription = null,
                ) {
                    model.selectedType = paymentMethodsSorted[position]
                    refreshEvent.post(null)
                }
            )
        }
        return items
    }
}
