/*
 * Read-write contract for a push on/off flag and a string marker.
 */
package com.seltatix.apps.stock.push

interface PushPreferences {
    var pushNotificationStatus: Boolean
    var hasBeenUpdatedBefore: String
}
