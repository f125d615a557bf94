/*
 * Models the JSON body for submitting a basket paid with one payment, with Gson's SerializedName
 * mapping each property to an all-lowercase key such as "billingaccountid". Only the billing
 * method and user type must be supplied; every other field has a default. Nested classes give the
 * shapes of the "billingfields" entries, the "receivinguser" object and the "drabelio" object that
 * wraps a payment.
 */
package app.checkout.payment

import com.google.gson.annotations.SerializedName
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingMethod
import com.seltatix.sdk.drabelio.olo.extensions.network.requests.submit.UserType

/**
 * Fields declared var can be filled in after construction, while val fields are fixed by the
 * constructor call. guestOptIn defaults to false rather than null, so it always holds a Boolean
 * value; the other optional fields default to null.
 */
internal data class BasketSubmitSinglePaymentRequest(
    @SerializedName("billingmethod")
    val billingMethod: ApiBillingMethod,
    @SerializedName("usertype")
    val userType: UserType,
    @SerializedName("billingaccountid")
    var billingAccountId: String? = null,
    @SerializedName("billingfields")
    var billingFields: List<BillingField>? = null,
    @SerializedName("billingschemeid")
    var billingSchemeId: Long? = null,
    @SerializedName("cardlastfour")
    val cardLastFour: String? = null,
    @SerializedName("cardnumber")
    var cardNumber: String? = null,
    @SerializedName("cardtype")
    val cardType: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("contactnumber")
    var contactNumber: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("customdata")
    val customData: List<Any>? = null,
    @SerializedName("cvv")
    var cvv: String? = null,
    @SerializedName("emailaddress")
    var emailAddress: String? = null,
    @SerializedName("expirymonth")
    var expiryMonth: Int? = null,
    @SerializedName("expiryyear")
    var expiryYear: Int? = null,
    @SerializedName("firstname")
    var firstName: String? = null,
    @SerializedName("guestoptin")
    val guestOptIn: Boolean = false,
    @SerializedName("lastname")
    var lastName: String? = null,
    @SerializedName("orderref")
    val orderRef: String? = null,
    @SerializedName("prepaiddescription")
    var prepaidDescription: String? = null,
    @SerializedName("prepaidtransactionid")
    var prepaidTransactionId: String? = null,
    @SerializedName("receivinguser")
    val receivingUser: ReceivingUser? = null,
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("saveonfile")
    var saveOnFile: Boolean? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("streetaddress")
    var streetAddress: String? = null,
    @SerializedName("streetaddress2")
    var streetAddress2: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("zip")
    var zip: String? = null,
    @SerializedName("drabelio")
    var drabeLio: DrabeLio? = null
) {
    // Name/value pair used as an element of "billingfields". Both default to empty strings, so a
    // no-argument instance becomes {"name":"","value":""}.
    data class BillingField(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("value")
        val value: String = ""
    )

    // Contact details for the "receivinguser" object; each defaults to an empty string rather than
    // null.
    data class ReceivingUser(
        @SerializedName("contactnumber")
        val contactNumber: String = "",
        @SerializedName("emailaddress")
        val emailAddress: String = "",
        @SerializedName("firstname")
        val firstName: String = "",
        @SerializedName("lastname")
        val lastName: String = ""
    )

    // Nests Payment under the "payment" key inside the "drabelio" object.
    data class DrabeLio(
        @SerializedName("payment")
        val payment: Payment
    ) {
        /**
         * Unlike the outer keys, these keys are camel case ("saleAmount", "transactionId",
         * "paymentId"). All three fields are required, with no defaults.
         */
        data class Payment(
            @SerializedName("saleAmount")
            val saleAmount: Double,
            @SerializedName("transactionId")
            val transactionId: String,
            @SerializedName("paymentId")
            val paymentId: String
        )
    }
}
