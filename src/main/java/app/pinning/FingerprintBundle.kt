/*
 * Carries a device identity plus optional request data, signed record and retry count.
 */
package app.pinning

import app.density.SignedRecord
import app.session2.RequestData
import session.DeviceIdentity

class FingerprintBundle(
    val fingerprint: DeviceIdentity,
    val config: RequestData?,
    val transport: SignedRecord?,
    val retryCount: Int?,
)
