/*
 * Backs the credit card repository with the SDK's UserDataService, passing the token AuthManager
 * holds under "olo" on every call. Listing fetches all saved billing accounts, keeps those whose
 * account type is "creditcard" and converts each to a payment method; removal deletes the billing
 * account by the card's id as a Long.
 */
package app.account.impl

import app.account.CreditCardRepository
import app.basket.json.BillingAccountData
import app.drabelio.model.StoredPaymentMethod
import app.store.AuthManager
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.olosdk.Services.UserDataService
import org.json.JSONException
import java.io.IOException

class CreditCardRepositoryImpl : CreditCardRepository {
    @Throws(DrabeLioException::class, IOException::class, JSONException::class)
    override fun removeCreditCard(creditCardToRemove: StoredPaymentMethod) {
        UserDataService.deleteBillingAccount(
            AuthManager.getInstance().getToken("olo"),
            creditCardToRemove.id.toLong()
        )
    }

    /**
     * Each read makes a fresh service call; nothing is cached, and a null entry in the fetched
     * list throws NullPointerException at the !! below.
     */
    override val creditCards: List<StoredPaymentMethod>
        get() = UserDataService.getSavedBillingAccounts(AuthManager.getInstance().getToken("olo"))
            .filter { p: BillingAccountData? ->
                p!!.accountType == "creditcard"
            }.map { obj: BillingAccountData? -> obj!!.asPaymentSource() }
}
