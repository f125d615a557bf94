/*
 * Picks each third-party key once, at construction, by passing either a sandbox constant or a
 * production constant from ConstantKeys through the cipher's reveal and storing the result. The
 * environment alone decides which of the two is used, and every paired property follows the same
 * choice. A few keys have only one constant and are revealed the same way in all environments.
 * Nothing is re-read afterwards, so a changed environment needs a new instance.
 */
package app.order3

/**
 * Provides various third-party API keys necessary for the app to function.
 */
class ApiKeys(environment: Environment2, obfuscator: XorCipher) {

    /**
     * Sandbox means every environment other than PROD and STAGING, so STAGING gets the production
     * constants just as PROD does.
     */
    private val isSandbox = environment != Environment2.PROD && environment != Environment2.STAGING

    /**
     * Every value is read once, at construction, through reveal, which decodes nothing: each
     * hidden key is empty.
     */
    val mapBoxApiKey: String = obfuscator.reveal(
        if (isSandbox) {
            // Each paired property below repeats this pattern: the sandbox constant when isSandbox
            // is true, the production constant otherwise, and then reveal on the chosen one.
            ConstantKeys.MapBoxAPIKeySandbox
        } else {
            ConstantKeys.MapBoxAPIKey
        }
    )

    val appClientId: String = obfuscator.reveal(
        if (isSandbox) {
            ConstantKeys.AppClientIdSandbox
        } else {
            ConstantKeys.AppClientId
        }
    )

    val googlePayPageId: String = obfuscator.reveal(
        if (isSandbox) {
            ConstantKeys.GooglePayPageIdSandbox
        } else {
            ConstantKeys.GooglePayPageId
        }
    )

    val proxyMerchantId: String = obfuscator.reveal(
        if (isSandbox) {
            ConstantKeys.ProxyMerchantIdSandbox
        } else {
            ConstantKeys.ProxyMerchantId
        }
    )

    val proxyHeaderValue: String = obfuscator.reveal(
        if (isSandbox) {
            ConstantKeys.ProxyHeaderValueSandbox
        } else {
            ConstantKeys.ProxyHeaderValue
        }
    )

    val twilioAccountSid: String = obfuscator.reveal(
        if (isSandbox) {
            ConstantKeys.TwillioAccountSIDSandbox
        } else {
            ConstantKeys.TwillioAccountSID
        }
    )

    val twilioAuthToken: String = obfuscator.reveal(
        if (isSandbox) {
            ConstantKeys.TwillioAuthTokenSandbox
        } else {
            ConstantKeys.TwillioAuthToken
        }
    )

    val twilioServiceSid: String = obfuscator.reveal(
        if (isSandbox) {
            ConstantKeys.TwillioServiceSIDSandbox
        } else {
            ConstantKeys.TwillioServiceSID
        }
    )

    val lanvoTroUuid: String = obfuscator.reveal(
        if (isSandbox) {
            ConstantKeys.LanvoTroUUIDSandbox
        } else {
            ConstantKeys.LanvoTroUUID
        }
    )

    private val facebookAppId: String = obfuscator.reveal(ConstantKeys.FacebookAppId)

    private val sdkKey = obfuscator.reveal(
        ConstantKeys.SdkKey
    )

    /**
     * Unlike the paired keys, this value is the same in sandbox and production.
     */
    val evreRenId: String = obfuscator.reveal(ConstantKeys.EvreRenId)
}
