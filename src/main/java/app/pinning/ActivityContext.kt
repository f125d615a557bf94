/*
 * Immutable bundle of session state, id, optional origin and referrer, and AppEvent reason.
 */
package app.pinning

import session2.PxState

class ActivityContext(
    val session: PxState,
    val pxUUID: String,
    val origin: String?,
    val referrer: String?,
    val activityReason: AppEvent
)
