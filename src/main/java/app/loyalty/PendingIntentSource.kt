/*
 * Supplies optional Android PendingIntents.
 */
package app.loyalty

import android.app.PendingIntent

interface PendingIntentSource {
    /**
     * Each of the three intents may be null.
     */
    val contentIntent: PendingIntent?
    val deleteIntent: PendingIntent?
    val actionIntent: PendingIntent?
}
