package payment.card

/**
 * Repository interface for retrieving card information from the PCI Proxy service
 */
interface PciProxyCardInfoRepository {
    /**
     * Retrieves card information using the tokenization ID
     *
     * @param tokenizationId The tokenization ID to look up
     * @return PciProxyCardInfo object containing card details
     */
    suspend fun getCardInfo(tokenizationId: String): PciProxyCardInfo
}
