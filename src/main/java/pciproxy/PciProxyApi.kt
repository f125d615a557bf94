package pciproxy

import retrofit2.http.GET
import retrofit2.http.Path

/** The PCI Proxy card service: the card details behind a tokenization id. */
interface PciProxyApi {
    @GET("v1/tokenizations/{tokenizationId}")
    suspend fun getCardInfo(@Path("tokenizationId") tokenizationId: String): PciProxyCardInfoResponse
}

/** A tokenized card as the PCI Proxy returns it. */
data class PciProxyCardInfoResponse(
    val maskedCard: String,
    val alias: String,
    val aliasCVV: String,
    val expiryYear: String,
    val expiryMonth: String,
    val card: Card,
) {
    data class Card(val brand: String, val type: String, val usage: String, val country: String, val issuer: String?)
}
