/*
 * Builds an SDK version label by prefixing the SDK's version with a fixed HeaderValues entry.
 */
package app.utils

import app.headers.HeaderValues
import com.evreren.mobile_sdk.EvreRen

fun EvreRen.sdkVersionLabel(): String {
    return HeaderValues.value(6) + this.sdkVersion()
}
