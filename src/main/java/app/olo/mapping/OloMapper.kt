/*
 * Converts checkout input (a guest or signed-in user, chosen payment options with amounts, and
 * billing schemes returned by the server) into basket submission requests, and turns a basket
 * submission response back into a RecentOrder. Request building follows one pipeline: the user
 * picks the UserType, the payment option picks the ApiBillingMethod, applyUserInfo fills contact
 * fields, and single-payment requests then pass through applyPaymentOption to add card, gift card,
 * saved account or Google Pay data. Split payments instead build one BillingAccount per deduction,
 * each matched to a billing scheme by type. Mismatches between scheme, method and option are
 * caught by check calls, which throw IllegalStateException.
 */
package app.olo.mapping

import app.billing.model.BasketSubmissionResponse
import app.billing.model.BillingSchemesResponse
import app.checkout.PaymentOptionWithDeduction
import app.checkout.UserInfo
import app.checkout.payment.BasketSubmitSinglePaymentRequest
import app.checkout.payment.MultiplePaymentsSubmitRequest
import logging.Logger
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField
import com.seltatix.DrabeLioCoreSDK.Models.Discount
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.sdk.drabelio.olo.extensions.api.BillingScheme
import com.seltatix.sdk.drabelio.olo.extensions.api.CreditCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.FiServPaymentOption
import com.seltatix.sdk.drabelio.olo.extensions.api.FiServVaultedCardPaymentOption
import com.seltatix.sdk.drabelio.olo.extensions.api.GiftCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.GooglePayOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PayInStoreOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption
import com.seltatix.sdk.drabelio.olo.extensions.api.PciProxyCreditCardOption
import com.seltatix.sdk.drabelio.olo.extensions.api.SavedBillingAccount
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingMethod
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingScheme
import com.seltatix.sdk.drabelio.olo.extensions.network.requests.submit.UserType
import kotlin.math.roundToInt

/**
 * Has no fields, so its functions need no setup and share no state between calls.
 */
internal object OloMapper {

    /**
     * Maps the option's scheme one-to-one onto the network enum. The when is an expression with no
     * else, so the compiler requires every BillingScheme value to be listed, and a new value will
     * not compile until it is mapped here.
     */
    fun toBillingScheme(option: PaymentOption): ApiBillingScheme {
        return when (option.billingScheme) {
            BillingScheme.CreditCard -> ApiBillingScheme.CreditCard
            BillingScheme.GiftCard -> ApiBillingScheme.GiftCard
            BillingScheme.PayInStore -> ApiBillingScheme.PayInStore
            BillingScheme.PrePaid -> ApiBillingScheme.PrePaid
            BillingScheme.External -> ApiBillingScheme.External
        }
    }

    /**
     * Builds a split-payment request. Each deduction is paired with the first billing scheme whose
     * type equals its option's mapped scheme. For example, a gift card deduction plus a credit
     * card deduction needs both a GiftCard and a CreditCard entry in billingSchemes; if one is
     * missing, error throws IllegalStateException naming that scheme. When two schemes share a
     * type, the first one wins. billingAccounts keeps the order of deductions.
     */
    fun toCheckoutRequest(
        userInfo: UserInfo,
        deductions: List<PaymentOptionWithDeduction>,
        billingSchemes: List<BillingSchemesResponse.BillingScheme>
    ): MultiplePaymentsSubmitRequest {
        val userType = userInfo.toUserType()
        val billingAccounts = deductions.map { deduction ->
            billingSchemes.firstOrNull { it.type == toBillingScheme(deduction.paymentOption) }
                ?.let { scheme -> deduction.toPaymentRequest(scheme) }
                ?: error("No scheme for ${deduction.paymentOption.billingScheme}")
        }

        // Contact fields are mutable properties rather than constructor arguments, so they are
        // filled after construction.
        return MultiplePaymentsSubmitRequest(
            userType = userType,
            billingAccounts = billingAccounts
        ).applyUserInfo(userInfo)
    }

    /**
     * Charges a billing account through a single-payment request. Only method, user type and
     * contact fields are set here; no billingAccountId is filled in by this function.
     */
    fun toBillingAccountRequest(
        userInfo: UserInfo
    ): BasketSubmitSinglePaymentRequest {
        val userType = userInfo.toUserType()
        val billingMethod: ApiBillingMethod = ApiBillingMethod.BillingAccount

        return BasketSubmitSinglePaymentRequest(
            billingMethod = billingMethod,
            userType = userType
        )
            .applyUserInfo(userInfo)
    }

    /**
     * The billing method is derived from the option before applyPaymentOption runs, and that step
     * checks it against the option kind. applyUserInfo must come first: for credit cards on
     * schemes with full address collection, applyPaymentOption overwrites firstName and lastName
     * with the cardholder's names, or with null when those are blank.
     */
    fun toBillingRequest(
        userInfo: UserInfo,
        paymentOptionWithDeduction: PaymentOptionWithDeduction,
        billingScheme: BillingSchemesResponse.BillingScheme,
        extraInfo: Map<String, String?>
    ): BasketSubmitSinglePaymentRequest {
        val userType = userInfo.toUserType()
        val billingMethod = paymentOptionWithDeduction.paymentOption.toBillingMethod()

        return BasketSubmitSinglePaymentRequest(
            userType = userType,
            billingMethod = billingMethod
        )
            .applyUserInfo(userInfo)
            .applyPaymentOption(paymentOptionWithDeduction, billingScheme, extraInfo)
    }

    /**
     * Handles four option kinds, copying amount and tipPortion into each account along with that
     * kind's payment data. The caller has already matched the scheme by type, so each check only
     * guards direct calls that pass a scheme of another type.
     */
    private fun PaymentOptionWithDeduction.toPaymentRequest(billingScheme: BillingSchemesResponse.BillingScheme): MultiplePaymentsSubmitRequest.BillingAccount {
        return when (val paymentOption = paymentOption) {
            is SavedBillingAccount -> {
                check(billingScheme.type == toBillingScheme(paymentOption))
                MultiplePaymentsSubmitRequest.BillingAccount(
                    billingSchemeId = billingScheme.id,
                    billingMethod = ApiBillingMethod.BillingAccount,
                    amount = amount,
                    tipPortion = tipPortion,
                    billingAccountId = paymentOption.accountId
                )
            }

            is CreditCardOption -> {
                check(billingScheme.type == toBillingScheme(paymentOption))
                val dtoCC = paymentOption.creditCard
                MultiplePaymentsSubmitRequest.BillingAccount(
                    billingSchemeId = billingScheme.id,
                    billingMethod = ApiBillingMethod.CreditCard,
                    amount = amount,
                    tipPortion = tipPortion,
                    cardNumber = dtoCC.cardnumber,
                    country = paymentOption.getCountryCode(),
                    cvv = dtoCC.cvv,
                    expiryMonth = dtoCC.expirymonth,
                    expiryYear = dtoCC.expiryyear,
                    zip = dtoCC.zip,
                    saveOnFile = dtoCC.saveOnFile,
                )
            }

            is GiftCardOption -> {
                check(billingScheme.type == toBillingScheme(paymentOption))
                // Gift cards are sent as generic billing fields keyed "number" and "pin" rather
                // than through the card-number fields.
                val billingFields = listOf(
                    BasketSubmitSinglePaymentRequest.BillingField("number", paymentOption.storeValue.cardNumber),
                    BasketSubmitSinglePaymentRequest.BillingField("pin", paymentOption.storeValue.cardPin),
                )

                MultiplePaymentsSubmitRequest.BillingAccount(
                    billingSchemeId = billingScheme.id,
                    billingMethod = ApiBillingMethod.StoredValue,
                    amount = amount,
                    tipPortion = tipPortion,
                    billingFields = billingFields,
                    saveOnFile = paymentOption.storeValue.saveOnFile,
                )
            }

            is PciProxyCreditCardOption -> {
                check(billingScheme.type == toBillingScheme(paymentOption))
                MultiplePaymentsSubmitRequest.BillingAccount(
                    billingSchemeId = billingScheme.id,
                    billingMethod = ApiBillingMethod.CreditCard,
                    amount = amount,
                    tipPortion = tipPortion,
                    cardNumber = paymentOption.cardNumber,
                    country = paymentOption.getCountryCode(),
                    cvv = paymentOption.cvv,
                    expiryMonth = paymentOption.expiryMonth.toInt(),
                    expiryYear = paymentOption.expiryYear.toInt(),
                    zip = paymentOption.zip,
                    saveOnFile = paymentOption.saveOnFile,
                )
            }

            else -> {
                TODO("Not supported paymentOption = ${paymentOption::class.java}")
            }
        }
    }

    /**
     * Has no else, so the compiler requires every PaymentOption subtype to be listed. Both FiServ
     * variants and Google Pay all map to Prepaid, pay in store maps to Cash, and both credit card
     * kinds map to CreditCard.
     */
    private fun PaymentOption.toBillingMethod(): ApiBillingMethod {
        return when (this) {
            is FiServPaymentOption -> ApiBillingMethod.Prepaid
            is FiServVaultedCardPaymentOption -> ApiBillingMethod.Prepaid
            is GooglePayOption -> ApiBillingMethod.Prepaid
            is PayInStoreOption -> ApiBillingMethod.Cash
            is CreditCardOption -> ApiBillingMethod.CreditCard
            is GiftCardOption -> ApiBillingMethod.StoredValue
            is SavedBillingAccount -> ApiBillingMethod.BillingAccount
            is PciProxyCreditCardOption -> ApiBillingMethod.CreditCard
        }
    }

    /**
     * Guests map to Guest and signed-in users to User; this also decides which contact fields
     * applyUserInfo fills.
     */
    private fun UserInfo.toUserType(): UserType {
        return when (this) {
            is UserInfo.GuestUserInfo -> UserType.Guest
            is UserInfo.LoggedUserInfo -> UserType.User
        }
    }

    /**
     * A guest supplies name, email and phone. A signed-in user supplies only the phone, and the
     * other contact fields keep whatever values they already had.
     */
    private fun MultiplePaymentsSubmitRequest.applyUserInfo(userInfo: UserInfo) =
        apply {
            when (userInfo) {
                is UserInfo.GuestUserInfo -> {
                    firstName = userInfo.firstName
                    lastName = userInfo.lastName
                    emailAddress = userInfo.emailAddress
                    contactNumber = userInfo.contactNumber
                }

                is UserInfo.LoggedUserInfo -> {
                    contactNumber = userInfo.contactNumber
                }
            }
        }

    /**
     * Mirrors the multi-payment version for the single-payment request type, so any change to the
     * contact fields must be made in both.
     */
    private fun BasketSubmitSinglePaymentRequest.applyUserInfo(userInfo: UserInfo) =
        apply {
            when (userInfo) {
                is UserInfo.GuestUserInfo -> {
                    firstName = userInfo.firstName
                    lastName = userInfo.lastName
                    emailAddress = userInfo.emailAddress
                    contactNumber = userInfo.contactNumber
                }

                is UserInfo.LoggedUserInfo -> {
                    contactNumber = userInfo.contactNumber
                }
            }
        }

    /**
     * Each branch first checks that billingMethod, set earlier by toBillingMethod, fits the
     * option, so a request built by hand with another method throws IllegalStateException. The
     * function returns the same instance so calls can be chained.
     */
    private fun BasketSubmitSinglePaymentRequest.applyPaymentOption(
        paymentOptionWithDeduction: PaymentOptionWithDeduction,
        billingScheme: BillingSchemesResponse.BillingScheme,
        extraInfo: Map<String, String?>
    ): BasketSubmitSinglePaymentRequest {
        val paymentOption = paymentOptionWithDeduction.paymentOption
        when (paymentOption) {
            is PayInStoreOption -> {
                // Pay in store adds nothing beyond the Cash method.
                check(billingMethod == ApiBillingMethod.Cash)
            }

            is SavedBillingAccount -> {
                check(billingMethod == ApiBillingMethod.BillingAccount)
                billingAccountId = paymentOption.accountId
            }

            is CreditCardOption -> {
                check(billingMethod == ApiBillingMethod.CreditCard)
                val dtoCC = paymentOption.creditCard
                cardNumber = dtoCC.cardnumber
                cvv = dtoCC.cvv
                expiryMonth = dtoCC.expirymonth
                expiryYear = dtoCC.expiryyear
                zip = dtoCC.zip

                // Cardholder name and street address are sent only when the scheme asks for full
                // address collection. ifBlank turns empty or whitespace names into null instead of
                // sending blank strings.
                if (billingScheme.supportsFullAddressCollection) {
                    firstName = dtoCC.firstName.ifBlank { null }
                    lastName = dtoCC.lastName.ifBlank { null }
                    streetAddress = dtoCC.address1
                    streetAddress2 = dtoCC.address2
                    city = dtoCC.city
                    state = dtoCC.state
                }
                saveOnFile = dtoCC.saveOnFile
                cardNumber = paymentOption.creditCard.cardnumber
                cvv = paymentOption.creditCard.cvv
                country = paymentOption.getCountryCode()
            }

            is GiftCardOption -> {
                check(billingMethod == ApiBillingMethod.StoredValue)
                with(paymentOption.storeValue) {
                    billingFields = listOf(
                        BasketSubmitSinglePaymentRequest.BillingField("number", cardNumber),
                        BasketSubmitSinglePaymentRequest.BillingField("pin", cardPin),
                    )
                }
                // Of all the single-payment branches, only the gift card branch sets
                // billingSchemeId.
                billingSchemeId = billingScheme.id
                saveOnFile = paymentOption.storeValue.saveOnFile
            }

            is GooglePayOption -> {
                check(billingMethod == ApiBillingMethod.Prepaid)

                // The Google Pay charge includes the tip: amount 12.5 with tipPortion 2.0 gives
                // 14.5.
                val amount = paymentOptionWithDeduction.amount + paymentOptionWithDeduction.tipPortion
                // A missing transactionId or token becomes an empty string rather than null in the
                // request.
                val transactionId = extraInfo["transactionId"] ?: ""
                val paymentId = paymentOption.paymentData.paymentMethodToken?.token ?: ""

                // Amount and transaction id are logged as values, while the payment token is
                // logged only as a fixed placeholder.
                Logger.log.apply {
                    log("Google Pay Data: [GET] amount = $amount")
                    log("Google Pay Data: [GET] transactionId = $transactionId")
                    log("Google Pay Data: [GET] paymentId = <redacted>")
                }
                // The token is sent twice: once as prepaidTransactionId and once as paymentId
                // inside the nested payment block.
                prepaidTransactionId = paymentId
                prepaidDescription = "Google Pay"
                // The rounding works in hundredths: 11.666 becomes 1166.6, roundToInt gives 1167,
                // and dividing gives 11.67. roundToInt throws IllegalArgumentException if the
                // amount is NaN.
                drabeLio =
                    BasketSubmitSinglePaymentRequest.DrabeLio(
                        payment = BasketSubmitSinglePaymentRequest.DrabeLio.Payment(
                            // amount rounded to two decimal places
                            saleAmount = ((amount * 100.0).roundToInt() / 100.0),
                            transactionId = transactionId,
                            paymentId = paymentId,
                        )
                    )
            }

            is PciProxyCreditCardOption -> {
                check(billingMethod == ApiBillingMethod.CreditCard)
                cardNumber = paymentOption.cardNumber
                cvv = paymentOption.cvv
                // Same string-to-int conversion as in toPaymentRequest; a non-numeric expiry
                // throws NumberFormatException.
                expiryMonth = paymentOption.expiryMonth.toInt()
                expiryYear = paymentOption.expiryYear.toInt()
                zip = paymentOption.zip
                saveOnFile = paymentOption.saveOnFile
                country = paymentOption.getCountryCode()
            }

            else -> {
                TODO("Not supported paymentOption = ${paymentOption::class.java}")
            }
        }
        return this
    }

    // A six-character card zip is treated as a Canadian postal code.
    private fun PaymentOption.getCountryCode(): String {
        // Only the two credit card kinds look at the zip, and every other option counts as US. For
        // example, "K1A0B1" (6 characters) gives CA, while "94105" (5) and "94105-1234" (10) give
        // US.
        val isUs = when (this) {
            is CreditCardOption -> {
                this.creditCard.zip.length != 6
            }

            is PciProxyCreditCardOption -> {
                this.zip.length != 6
            }

            else -> true
        }
        return if (isUs) {
            "US"
        } else {
            "CA"
        }
    }

    /**
     * Everything comes from the submission response except the rewards flag, which is read from
     * the basket.
     */
    fun toRecentOrder(
        basketSubmissionResponse: BasketSubmissionResponse,
        basket: Basket
    ): RecentOrder {
        // A local helper reused for both ordered and unavailable products. A null choices list
        // becomes empty, so every product ends up with a non-null choices list.
        fun toOrderProduct(product: BasketSubmissionResponse.Product): OrderProduct {
            return OrderProduct().apply {
                name = product.name
                id = product.id
                quantity = product.quantity
                specialInstructions = product.specialInstructions
                totalCost = product.totalCost
                choices = product.choices.orEmpty()
                    .map { choice ->
                        OrderChoice().apply {
                            name = choice.name
                            quantity = choice.quantity
                        }
                    }
            }
        }

        // Arguments are passed by position, so their order must match ParcelDeliveryAddress's
        // constructor parameters.
        fun BasketSubmissionResponse.DeliveryAddress.toDeliveryAddress(): ParcelDeliveryAddress {
            return ParcelDeliveryAddress(
                id,
                building,
                streetAddress,
                city,
                zipcode,
                phoneNumber,
                specialInstructions,
            )
        }

        return RecentOrder().apply {
            orderId = basketSubmissionResponse.id
            oloId = basketSubmissionResponse.oloId
            status = basketSubmissionResponse.status
            arrivalStatus = basketSubmissionResponse.arrivalStatus

            // orEmpty turns a missing list into an empty one, so the order's lists are never null.
            orderProducts = basketSubmissionResponse.products.orEmpty().map { product ->
                toOrderProduct(product)
            }
            unavailableProducts = basketSubmissionResponse.unavailableProducts.orEmpty().map { product ->
                toOrderProduct(product)
            }
            orderFees = basketSubmissionResponse.fees.orEmpty().map { fee ->
                OrderFee(
                    fee.description,
                    fee.note,
                    fee.amount,
                )
            }
            customFields = basketSubmissionResponse.customFields.orEmpty().map { field ->
                BasketCustomField(
                    field.id,
                    field.isRequired,
                    field.label,
                    field.scope,
                    field.validationRegex,
                    field.value,
                )
            }
            // Unlike the other lists, discounts is mapped without orEmpty.
            orderDiscounts = basketSubmissionResponse.discounts.map { discount ->
                Discount(
                    discount.amount,
                    discount.description,
                )
            }
            subtotal = basketSubmissionResponse.subTotal
            taxes = basketSubmissionResponse.salesTax
            total = basketSubmissionResponse.total
            discount = basketSubmissionResponse.discount
            tip = basketSubmissionResponse.tip
            orderRef = basketSubmissionResponse.orderRef
            timePlaced = basketSubmissionResponse.timePlaced
            readyTime = basketSubmissionResponse.readyTime
            timeMode = basketSubmissionResponse.timeMode
            deliveryMode = basketSubmissionResponse.deliveryMode
            vendorId = basketSubmissionResponse.vendorId
            vendorName = basketSubmissionResponse.vendorName
            // vendorReference is filled from the response's vendorExtRef.
            vendorReference = basketSubmissionResponse.vendorExtRef
            isEditable = basketSubmissionResponse.isEditable
            // Applied rewards are read from the local basket, so the flag reflects the basket
            // passed in rather than the server's reply.
            isRewardsApplied = basket.appliedRewards.isNotEmpty()
            // With no delivery address in the response, the order's deliveryAddress stays null.
            deliveryAddress = basketSubmissionResponse
                .deliveryAddress
                ?.toDeliveryAddress()
            // A missing hand-off charge defaults to 0.0, so the field is never null.
            customerHandOffCharge = basketSubmissionResponse.customerHandOffCharge ?: 0.0
        }
    }
}
