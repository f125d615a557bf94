/*
 * Describes the JSON body for submitting a basket paid through several billing accounts, which
 * Gson serializes under the lowercase keys given in each @SerializedName. Callers build it with
 * the account list and user type, then may fill in contact details through the setters before
 * serializing; every other field is fixed at construction. Each BillingAccount carries one
 * payment's amount, tip share and card, token or stored-account details, and its billing fields
 * reuse the single-payment request's key/value type.
 */
package payment

import app.checkout.payment.BasketSubmitSinglePaymentRequest.BillingField as ApiKeyValue
import com.google.gson.annotations.SerializedName
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingMethod
import com.seltatix.sdk.drabelio.olo.extensions.network.requests.submit.UserType

/**
 * Because the contact properties are var and part of the data class constructor, changing them
 * through a setter also changes what equals, hashCode and copy see for this instance.
 */
internal data class BasketSubmitMultiplePaymentsRequest(
    @SerializedName("billingaccounts") private val billingAccounts: List<BillingAccount>,
    @SerializedName("usertype") private val userType: UserType,
    @SerializedName("emailaddress") private var emailAddress: String? = null,
    @SerializedName("firstname") private var firstName: String? = null,
    @SerializedName("lastname") private var lastName: String? = null,
    @SerializedName("contactnumber") private var contactNumber: String? = null,
    @SerializedName("guestoptin") private val guestOptIn: Boolean? = null,
    @SerializedName("orderref") private val orderRef: String? = null,
    @SerializedName("reference") private val reference: String? = null,
    @SerializedName("customdata") private val customdata: List<Any> = emptyList()
) {
    /**
     * One payment share. amount and tipPortion default to 0.0, and billingFields defaults to an
     * empty list, which Gson writes as [] rather than leaving the key out.
     */
    data class BillingAccount(
        @SerializedName("billingschemeid") private val billingSchemeId: Long,
        @SerializedName("billingmethod") private val billingMethod: ApiBillingMethod,
        @SerializedName("amount") private val amount: Double = 0.0,
        @SerializedName("tipportion") private val tipPortion: Double = 0.0,
        @SerializedName("billingaccountid") private val billingAccountId: String? = null,
        @SerializedName("billingfields") private val billingFields: List<ApiKeyValue> = emptyList(),
        @SerializedName("cardlastfour") private val cardLastFour: String? = null,
        @SerializedName("cardnumber") private val cardNumber: String? = null,
        @SerializedName("cardtype") private val cardType: String? = null,
        @SerializedName("city") private var city: String? = null,
        @SerializedName("country") private var country: String? = null,
        @SerializedName("cvv") private val cvv: String? = null,
        @SerializedName("expirymonth") private val expiryMonth: Int? = null,
        @SerializedName("expiryyear") private val expiryYear: Int? = null,
        @SerializedName("state") private var state: String? = null,
        @SerializedName("streetaddress") private var streetAddress: String? = null,
        @SerializedName("streetaddress2") private var streetAddress2: String? = null,
        @SerializedName("token") private val token: String? = null,
        @SerializedName("zip") private val zip: String? = null,
        @SerializedName("saveonfile") private val saveOnFile: Boolean? = null
    ) {

    }

    /**
     * Passing null clears a previously set contact number.
     */
    fun setContactNumber(contactNumber: String?) {
        this.contactNumber = contactNumber
    }

    fun setEmailAddress(emailAddress: String?) {
        this.emailAddress = emailAddress
    }

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }
}
