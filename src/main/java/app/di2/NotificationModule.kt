/*
 * Wires loyalty notifications. A private PendingIntentSource builds the intents a notification
 * opens, and createLoyaltyManager passes that source, the user repository and the loyalty SDK's
 * services to a LoyaltyManager. createNotificationIntentFactory therefore has to run before
 * createLoyaltyManager. The source keeps the Context it was given and uses it for every intent it
 * builds.
 */
package app.di2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.navigation.NavDeepLinkBuilder
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import app.loyalty.LoyaltyManager
import app.loyalty.OffersRefresher
import app.loyalty.PendingIntentSource
import app.galberia.config.GalberiaSdk
import app.user.UserRepository

class NotificationModule {
    private class NotificationIntentFactory(
        private val context: Context
    ) : PendingIntentSource {

        /**
         * A custom getter, so each read builds a new PendingIntent that opens DashboardActivity at
         * the nav_inbox destination of dashboard_graph.
         */
        override val contentIntent: PendingIntent get() {
            return NavDeepLinkBuilder(context)
                .setComponentName(DashboardActivity::class.java)
                .setGraph(R.navigation.dashboard_graph)
                .setDestination(R.id.nav_inbox)
                .createPendingIntent()
        }

        override val deleteIntent: PendingIntent get() {
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated reads reuse one PendingIntent
            // for this Intent and refresh its extras. FLAG_IMMUTABLE is required on Android 12 and
            // later unless FLAG_MUTABLE is given.
            return PendingIntent.getActivity(
                context,
                0,
                Intent(
                    context,
                    DashboardActivity::class.java
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        override val actionIntent: PendingIntent get() {
            // Same deep link as contentIntent, except the destination is nav_account_history.
            return NavDeepLinkBuilder(context)
                .setComponentName(DashboardActivity::class.java)
                .setGraph(R.navigation.dashboard_graph)
                .setDestination(R.id.nav_account_history)
                .createPendingIntent()
        }
    }

    fun createNotificationIntentFactory(context: Context): PendingIntentSource {
        return NotificationIntentFactory(context)
    }

    /**
     * offerEnhancer may be null and is passed to LoyaltyManager unchanged.
     */
    fun createLoyaltyManager(
        context: Context,
        userRepository: UserRepository,
        galberiaComponent: GalberiaSdk,
        notificationIntentFactory: PendingIntentSource,
        offerEnhancer: OffersRefresher?
    ): LoyaltyManager {
        // All six APIs come from the same GalberiaSdk instance passed in.
        return LoyaltyManager(
            context = context,
            userRepository = userRepository,
            loyaltyRepository = galberiaComponent.loyaltyRepository,
            redemptionRepository = galberiaComponent.redemptionService,
            checkinRepository = galberiaComponent.checkinService,
            messagesRepository = galberiaComponent.messageRepository,
            challengesRepository = galberiaComponent.challengeRepository,
            offersRepository = galberiaComponent.offersApi,
            intentFactory = notificationIntentFactory,
            offerEnhancer = offerEnhancer
        )
    }
}
