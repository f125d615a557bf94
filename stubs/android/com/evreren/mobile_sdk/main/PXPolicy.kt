// Stand-in for the vendor bot-defence SDK's policy settings (com.evreren.mobile_sdk.main.PXPolicy).
// Holds the values it is given; an empty domain set means every domain.
package com.evreren.mobile_sdk.main

class PXPolicy(
    urlRequestInterceptionType: PXPolicyUrlRequestInterceptionType?,
    private val domainsByAppId: Map<String, Set<String>>?,
    var doctorCheckEnabled: Boolean,
    var timeoutSeconds: Int,
    var allowedHeaders: List<String>?,
) {
    constructor() : this(null, null, false, 7, null)

    var urlRequestInterceptionType: PXPolicyUrlRequestInterceptionType =
        urlRequestInterceptionType ?: PXPolicyUrlRequestInterceptionType.NONE

    fun setDoctorCheckEnabled(enabled: Boolean) {
        doctorCheckEnabled = enabled
    }

    fun domains(appId: String): Set<String> = domainsByAppId?.get(appId) ?: emptySet()
}
