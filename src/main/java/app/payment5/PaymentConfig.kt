/*
 * Groups the mutable settings for one payment into a single object. Most properties start as null
 * or false, and a few have defaults. Callers set each one by direct assignment.
 */
package app.payment5

import app.ediverse.EdiverseConfig
import ch.datatrans.payment.api.InitialLoader
import ch.datatrans.payment.paymentmethods.CardLabelType
import ch.datatrans.payment.paymentmethods.GooglePayConfig
import ch.datatrans.payment.paymentmethods.KlarnaConfig
import ch.datatrans.payment.paymentmethods.SamsungPayConfig
import ch.datatrans.payment.paymentmethods.boncard.BoncardConfig
import java.util.Locale

class PaymentConfig {
    var callbackUrl: String? = null
    var boncardConfig: BoncardConfig? = null
    var payerConfig: PayerConfig? = null
    var cardConfig: ModifierRequiredException? = null
    var merchantName: String? = null
    var transactionId: String? = null
    var orderReference: String? = null
    /**
     * Defaults to CREDIT_OR_DEBIT_CARD until it is reassigned.
     */
    var cardLabelType: CardLabelType = CardLabelType.CREDIT_OR_DEBIT_CARD
    var googlePayConfig: GooglePayConfig? = null
    /**
     * Read once from the JVM default locale when the object is built, so later locale changes
     * don't affect it.
     */
    var language: String = Locale.getDefault().language
    /**
     * Declared with val, so the map can't be swapped for another one, but entries can still be
     * added or removed.
     */
    val extraOptions = mutableMapOf<String, String>()
    var googlePayEnabled = false
    var paymentMethodCode: String? = null
    var tokenizerConfig: TokenizerConfig? = null
    var threeDsConfig: ThreeDSConfig? = null
    var autoCapture: Boolean = false
    var saveCard: Boolean = false
    /**
     * Defaults to NORMAL, whose code is "NOA".
     */
    var settlementMode = SettlementMode.NORMAL
    var klarnaConfig: KlarnaConfig? = null
    /**
     * Nullable, which fits KlarnaPaymentInfo.fromJson returning null when no key starts with
     * "klarna".
     */
    var klarnaPaymentInfo: KlarnaPaymentInfo? = null
    var additionalOptionEnabled: Boolean = false
    var secondaryOptionEnabled: Boolean = false
    var paycardPaymentInfo: PaycardPaymentInfo? = null
    var ediverseConfig: EdiverseConfig? = null
    var samsungPayConfig: SamsungPayConfig? = null
    var initialLoader: InitialLoader? = null
}
