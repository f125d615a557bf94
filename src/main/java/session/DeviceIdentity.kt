/*
 * Derives the uppercased text before the first dash as prefix, and an uppercased
 * Sha1Hasher.sha1Hex digest of model, unique string and prefix.
 */
package session

import app.utils.Sha1Hasher

class DeviceIdentity(
    val uniqueString: String,
    deviceModel: String
) {
    val prefix = uniqueString.split("-")[0].uppercase()
    val deviceHash = Sha1Hasher.sha1Hex("$deviceModel$uniqueString$prefix").uppercase()
}
