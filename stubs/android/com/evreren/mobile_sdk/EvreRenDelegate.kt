// Stand-in for the vendor bot-defence SDK's callback interface (com.evreren.mobile_sdk.EvreRenDelegate).
package com.evreren.mobile_sdk

interface EvreRenDelegate {
    fun evrerenChallengeCancelledHandler(appId: String)
    fun evrerenChallengeSolvedHandler(appId: String)
    fun evrerenHeadersWereUpdated(headers: HashMap<String, String>, appId: String)
    fun evrerenRequestBlockedHandler(url: String?, appId: String)
}
