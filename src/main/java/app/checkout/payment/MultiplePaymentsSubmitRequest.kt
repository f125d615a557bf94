package app.checkout.payment

import com.google.gson.annotations.SerializedName
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingMethod
import com.seltatix.sdk.drabelio.olo.extensions.network.requests.submit.UserType

/**
 * Submit body for paying a basket with one or more billing accounts, each charged its own amount
 * and tip portion. The user fields are filled in after construction.
 */
internal data class MultiplePaymentsSubmitRequest(
    @SerializedName("usertype")
    val userType: UserType,
    @SerializedName("billingaccounts")
    val billingAccounts: List<BillingAccount>,
    @SerializedName("firstname")
    var firstName: String? = null,
    @SerializedName("lastname")
    var lastName: String? = null,
    @SerializedName("emailaddress")
    var emailAddress: String? = null,
    @SerializedName("contactnumber")
    var contactNumber: String? = null
) {
    data class BillingAccount(
        @SerializedName("billingschemeid")
        val billingSchemeId: Long,
        @SerializedName("billingmethod")
        val billingMethod: ApiBillingMethod,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("tipportion")
        val tipPortion: Double,
        @SerializedName("billingaccountid")
        val billingAccountId: String? = null,
        @SerializedName("billingfields")
        val billingFields: List<BasketSubmitSinglePaymentRequest.BillingField>? = null,
        @SerializedName("cardnumber")
        val cardNumber: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("cvv")
        val cvv: String? = null,
        @SerializedName("expirymonth")
        val expiryMonth: Int? = null,
        @SerializedName("expiryyear")
        val expiryYear: Int? = null,
        @SerializedName("zip")
        val zip: String? = null,
        @SerializedName("saveonfile")
        val saveOnFile: Boolean? = null
    )
}
