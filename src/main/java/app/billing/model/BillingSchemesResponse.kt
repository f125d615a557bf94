/*
 * Holds the billing schemes response as data classes that Gson fills from the JSON keys named in
 * each @SerializedName annotation, so the Kotlin property names can differ from the lowercase wire
 * names.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName
import com.seltatix.sdk.drabelio.olo.extensions.network.ApiBillingScheme

internal data class BillingSchemesResponse(
    @SerializedName("billingschemes") val billingSchemes: List<BillingScheme> = emptyList()
) {
    /**
     * One scheme entry: its type is parsed into ApiBillingScheme, while fields and accounts are
     * kept as untyped lists.
     */
    data class BillingScheme(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("type") val type: ApiBillingScheme,
        @SerializedName("cancheckbalance") val canCheckBalance: Boolean,
        @SerializedName("supportsfulladdresscollection") val supportsFullAddressCollection: Boolean,
        @SerializedName("supportssaveonfile") val supportsSaveOnFile: Boolean,
        @SerializedName("supportstokens") val supportsTokens: Boolean,
        @SerializedName("fields") val fields: List<Any>,
        @SerializedName("accounts") val accounts: List<Any>
    )
}
