/*
 * Lists, deletes and balance-checks payment methods by combining stored credit cards from the
 * app's credit card store with saved billing accounts fetched from UserDataService.
 * getPaymentMethods loads both sources at once on the IO dispatcher and wraps each entry in
 * CreditCardPaymentMethod or GiftCardPaymentMethod. Both wrappers have value-based equals and
 * hashCode. deletePaymentMethod sends each wrapper back to the source it came from.
 * payWithGiftCard looks up a card's balance through AppSession and returns a new gift card method
 * without storing it.
 */
package app.payments

import app.account.CreditCardRepository
import logging.Logger
import app.drabelio.model.StoredPaymentMethod
import app.drabelio.payment.GiftCardInput
import app.drabelio.payment.GiftCardPaymentRepository
import app.drabelio.payment.PaymentCard
import app.drabelio.payment.PaymentMethod
import app.drabelio.payment.PaymentMethodRepository
import app.drabelio.payment.WalletPayment
import app.store.AppSession
import app.store.AuthManager
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.NewGiftCardPaymentMethod
import com.seltatix.olosdk.Services.UserDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PaymentMethodsRepository : PaymentMethodRepository, GiftCardPaymentRepository {

    /**
     * Resolved once, at construction, from the application component; listing and deleting credit
     * cards both go through this one store.
     */
    private val cardStore: CreditCardRepository =
        DrabeLioApplication.appComponent.creditCardRepository

    override suspend fun deletePaymentMethod(paymentMethod: PaymentMethod) {

        withContext(Dispatchers.IO) {
            // Removes the stored credit card or the saved billing account behind the payment method
            when (paymentMethod) {
                is AppPaymentMethod.CreditCardPaymentMethod -> {
                    cardStore.removeCreditCard(paymentMethod.creditCard)
                }
                is AppPaymentMethod.GiftCardPaymentMethod -> {
                    UserDataService.deleteBillingAccount(
                        AuthManager.getInstance()
                            .getToken("olo"),
                        paymentMethod.accountId
                    )
                }
                else -> {
                    // Any other PaymentMethod fails here with IllegalStateException. That includes
                    // the NewGiftCardPaymentMethod returned by payWithGiftCard, since both wrapper
                    // classes are final.
                    throw IllegalStateException("This payment method($paymentMethod) can not be deleted.")
                }
            }
        }

    }

    /**
     * Only CreditCardPaymentMethod extends this sealed class; GiftCardPaymentMethod is nested here
     * but implements WalletPayment directly.
     */
    sealed class AppPaymentMethod : PaymentMethod {

        class CreditCardPaymentMethod(val creditCard: StoredPaymentMethod) : AppPaymentMethod(),
            PaymentCard {
            override val expiryDate
                get() = creditCard.expiryDate
            override val maskedNumber
                get() = creditCard.type

            /**
             * Two wrappers are equal exactly when their stored cards are equal, which matches
             * hashCode below.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CreditCardPaymentMethod) return false

                if (creditCard != other.creditCard) return false

                return true
            }

            override fun hashCode(): Int {
                return creditCard.hashCode()
            }

            override fun toString(): String {
                return "AppCreditCardPaymentMethod(creditCard=$creditCard)"
            }


        }

        /**
         * accountId is what deletePaymentMethod passes to the service, and balance is null when
         * the account reports none.
         */
        class GiftCardPaymentMethod(
            val accountId: Long,
            suffix: String,
            override val balance: Double?
        ) :
            WalletPayment {
            override val cardType = suffix

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GiftCardPaymentMethod) return false

                if (accountId != other.accountId) return false
                if (cardType != other.cardType) return false
                if (balance != other.balance) return false

                return true
            }

            override fun hashCode(): Int {
                // Combines the three fields that equals compares. For accountId 5 with a null
                // balance, the result is 31 * (31 * 5 + suffix hash) + 0.
                var result = accountId.hashCode()
                result = 31 * result + cardType.hashCode()
                result = 31 * result + (balance?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "AppGiftCardPaymentMethod(accountId=$accountId, suffix=$cardType, balance=$balance)"
            }


        }
    }

    /**
     * Wraps the number, PIN, checked balance and save choice in a new method; nothing is saved or
     * added to the listed methods here.
     */
    override suspend fun payWithGiftCard(giftCardInput: GiftCardInput): PaymentMethod {
        return withContext(Dispatchers.IO) {
            val session = AppSession.getInstance()

            val card = StoreValueCard()
            card.cardNumber = giftCardInput.cardNumber
            card.cardPin = giftCardInput.cardPin
            val toShow = session.checkBalance(card)
            NewGiftCardPaymentMethod(
                giftCardInput.cardNumber,
                giftCardInput.cardPin,
                toShow.balance,
                giftCardInput.saveOnFile
            )
        }
    }

    override suspend fun getPaymentMethods(): List<PaymentMethod> {

        return withContext(Dispatchers.IO) {

            // Both loads run as child coroutines of withContext, so if either throws, the other is
            // cancelled and the call fails.
            val creditCards = async {
                cardStore.creditCards.map {
                    AppPaymentMethod.CreditCardPaymentMethod(
                        it
                    )
                }
            }

            // Every saved billing account that is not a credit card is listed as a gift card
            val giftCards = async {
                val result =
                    UserDataService.getSavedBillingAccounts(AuthManager.getInstance().getToken("olo"))
                // The match ignores letter case, so "CreditCard" is also left out; those cards are
                // already listed from cardStore.
                result.filterNot { it.accountType.equals("creditcard", ignoreCase = true) }
                    .map {
                        AppPaymentMethod.GiftCardPaymentMethod(
                            it.accountId,
                            it.cardSuffix,
                            it.balance?.balance
                        )
                    }
            }

            // A separate fetch of the same accounts, run on this coroutine while the two async
            // loads proceed, and read only by the raw log line.
            val result = UserDataService.getSavedBillingAccounts(AuthManager.getInstance()
                .getToken("olo"))

            Logger.instance.log("getPaymentMethods() raw = ${result.joinToString()}")

            val giftCardMethods = giftCards.await()


            Logger.instance.log("getPaymentMethods() gift = ${giftCardMethods.joinToString()}")

            val creditCardMethods = creditCards.await()

            // Credit cards come first, then gift cards; awaiting the already finished giftCards
            // again returns the same list.
            creditCardMethods + giftCards.await()

        }
    }
}
