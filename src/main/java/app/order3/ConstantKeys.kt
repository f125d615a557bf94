package app.order3

/**
 * The table of hidden third-party key values that ApiKeys reads (reveal decodes none). The values are empty
 * placeholders: the stand-in servers take no keys.
 */
object ConstantKeys {
    val MapBoxAPIKey = ByteArray(0)
    val MapBoxAPIKeySandbox = ByteArray(0)
    val AppClientId = ByteArray(0)
    val AppClientIdSandbox = ByteArray(0)
    val GooglePayPageId = ByteArray(0)
    val GooglePayPageIdSandbox = ByteArray(0)
    val ProxyMerchantId = ByteArray(0)
    val ProxyMerchantIdSandbox = ByteArray(0)
    val ProxyHeaderValue = ByteArray(0)
    val ProxyHeaderValueSandbox = ByteArray(0)
    val TwillioAccountSID = ByteArray(0)
    val TwillioAccountSIDSandbox = ByteArray(0)
    val TwillioAuthToken = ByteArray(0)
    val TwillioAuthTokenSandbox = ByteArray(0)
    val TwillioServiceSID = ByteArray(0)
    val TwillioServiceSIDSandbox = ByteArray(0)
    val LanvoTroUUID = ByteArray(0)
    val LanvoTroUUIDSandbox = ByteArray(0)
    val FacebookAppId = ByteArray(0)
    val SdkKey = ByteArray(0)
    val EvreRenId = ByteArray(0)
}
