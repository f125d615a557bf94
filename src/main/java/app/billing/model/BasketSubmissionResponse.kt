/*
 * Models the JSON body of a basket submission reply as plain data, with each @SerializedName
 * mapping a lowercase wire key onto a camel-case Kotlin property. The top-level class holds the
 * order summary: ids, status, time fields, money totals and vendor details. Nested classes
 * describe the repeated or grouped parts: delivery address, pricing flags, discounts, products
 * with their choices, fees and custom fields. No behaviour lives here beyond what Kotlin data
 * classes generate (equality, copy, toString).
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson's reflective adapter builds this without running the
 * constructor; a key missing from the JSON leaves even a non-null property such as status or
 * readyTime holding null, while the nullable ones mark keys the reader must expect to be absent.
 * The donations and taxes lists are typed Any, so Gson fills them with its generic values, such as
 * Double for numbers and maps for objects.
 */
data class BasketSubmissionResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("oloid")
    val oloId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("arrivalstatus")
    val arrivalStatus: String?,
    @SerializedName("contextualpricing")
    val contextualPricing: ContextualPricing,
    @SerializedName("deliverymode")
    val deliveryMode: String,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("discounts")
    val discounts: List<Discount>,
    @SerializedName("donations")
    val donations: List<Any>,
    @SerializedName("hasolopass")
    val hasOloPass: Boolean,
    @SerializedName("iseditable")
    val isEditable: Boolean,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("orderref")
    val orderRef: String,
    @SerializedName("products")
    val products: List<Product>?,
    @SerializedName("unavailableproducts")
    val unavailableProducts: List<Product>?,
    @SerializedName("fees")
    val fees: List<Fee>?,
    @SerializedName("customfields")
    val customFields: List<CustomField>?,
    @SerializedName("readytime")
    val readyTime: String,
    @SerializedName("salestax")
    val salesTax: Double,
    @SerializedName("subtotal")
    val subTotal: Double,
    @SerializedName("taxes")
    val taxes: List<Any>,
    @SerializedName("timemode")
    val timeMode: String,
    @SerializedName("timeplaced")
    val timePlaced: String,
    @SerializedName("tip")
    val tip: Double,
    @SerializedName("total")
    val total: Double,
    @SerializedName("totalfees")
    val totalfees: Double,
    @SerializedName("vendorextref")
    val vendorExtRef: String,
    @SerializedName("vendorid")
    val vendorId: Long,
    @SerializedName("vendorname")
    val vendorName: String,
    @SerializedName("posreferenceresponse")
    val posReferenceResponse: String,
    @SerializedName("deliveryaddress")
    val deliveryAddress: DeliveryAddress?,
    @SerializedName("totaldonations")
    val totaldonations: Double?,
    @SerializedName("customerhandoffcharge")
    val customerHandOffCharge: Double?,
    @SerializedName("billingaccountid")
    val billingAccountId: String?,
    @SerializedName("billingaccountids")
    val billingAccountIds: List<String>?
) {
    // Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; absent
    // keys keep these defaults, but an explicit JSON null still writes null into the non-null
    // strings.
    data class DeliveryAddress(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("building")
        val building: String = "",
        @SerializedName("city")
        val city: String = "",
        @SerializedName("phonenumber")
        val phoneNumber: String = "",
        @SerializedName("specialinstructions")
        val specialInstructions: String = "",
        @SerializedName("streetaddress")
        val streetAddress: String = "",
        @SerializedName("zipcode")
        val zipcode: String = "",
        @SerializedName("isdefault")
        val isDefault: Boolean = false
    )

    // A missing flag reads as false, the same as an explicit false.
    data class ContextualPricing(
        @SerializedName("isposvalidated")
        val isPosValidated: Boolean = false,
        @SerializedName("issyndicated")
        val isSyndicated: Boolean = false
    )

    // Each entry carries one amount and its description; no total across entries is checked
    // against the top-level discount value here.
    data class Discount(
        @SerializedName("amount")
        val amount: Double = 0.0,
        @SerializedName("description")
        val description: String = ""
    )

    // The same shape serves both the products and unavailableProducts lists; choices defaults to
    // null rather than an empty list, so callers must handle both.
    data class Product(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("choices")
        val choices: List<Choice>? = null,
        @SerializedName("custompassthroughdata")
        val customPassThroughData: String = "",
        @SerializedName("specialinstructions")
        val specialInstructions: String = "",
        @SerializedName("quantity")
        val quantity: Int = 0,
        @SerializedName("totalcost")
        val totalCost: Double = 0.0
    ) {
        // A choice absent from the JSON gets name "" and quantity 0.
        data class Choice(
            @SerializedName("name")
            val name: String = "",
            @SerializedName("quantity")
            val quantity: Int = 0
        )
    }

    // note is the only nullable field here, so an absent note stays null while an absent
    // description becomes "".
    data class Fee(
        @SerializedName("amount")
        val amount: Double = 0.0,
        @SerializedName("description")
        val description: String = "",
        @SerializedName("note")
        val note: String? = null
    )

    // validationRegex is kept as raw text; nothing in this class compiles or applies it to value.
    data class CustomField(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("isrequired")
        val isRequired: Boolean = false,
        @SerializedName("label")
        val label: String = "",
        @SerializedName("scope")
        val scope: String = "",
        @SerializedName("validationregex")
        val validationRegex: String = "",
        @SerializedName("value")
        val value: String = ""
    )
}
