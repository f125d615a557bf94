package payment.card

import pciproxy.PciProxyApi as PciProxyApiService

/**
 * Implementation of PciProxyCardInfoRepository using the PCI Proxy API.
 *
 * @property apiService The PCI Proxy API service
 */
class PciProxyCardInfoRepositoryImpl(
    private val apiService: PciProxyApiService
) : PciProxyCardInfoRepository {

    /**
     * Calls the PCI Proxy API to get card information by tokenization ID.
     */
    override suspend fun getCardInfo(tokenizationId: String): PciProxyCardInfo {
        // Errors from the API call are not caught here and reach the caller. Apart from the year
        // prefix, fields are passed through as returned, and issuer is the only one that may be
        // null.
        val response = apiService.getCardInfo(tokenizationId)

        // Map the API response to the app's model; two-digit years get a "20" prefix
        return PciProxyCardInfo(
            maskedCard = response.maskedCard,
            alias = response.alias,
            aliasCVV = response.aliasCVV,
            expiryYear = if (response.expiryYear.length < 4) "20" + response.expiryYear else response.expiryYear,
            expiryMonth = response.expiryMonth,
            brand = response.card.brand,
            type = response.card.type,
            usage = response.card.usage,
            country = response.card.country,
            issuer = response.card.issuer
        )
    }
}
