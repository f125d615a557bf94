/*
 * Picks a greeting from the current local hour each time welcomeMessage is read.
 */
package com.seltatix.apps.stock.views.home.order.dashboard

import android.content.Context
import com.redrobin.appstore.R
import org.joda.time.DateTime

class WelcomeMessageProvider(private val context: Context) {
    val welcomeMessage: String
        get() {
            val now = DateTime.now()
            // Hours 0–10 give morning, 11–16 afternoon and 17–23 evening; for example, 10:59
            // counts as morning because hourOfDay is 10.
            return if (now.hourOfDay().get() <= 10) {
                context.getString(R.string.welcomeMorning)
            } else if (now.hourOfDay().get() <= 16) {
                context.getString(R.string.welcomeAfternoon)
            } else {
                context.getString(R.string.welcomeEvening)
            }
        }

    companion object
}
