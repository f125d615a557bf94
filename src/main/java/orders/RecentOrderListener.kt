/*
 * Defines the callbacks a recent-order row raises, implemented in the app by the fragment's action
 * handler. NoOpRecentOrderListener implements every method as empty for callers that must supply a
 * listener but want no reaction.
 */
package orders

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

interface RecentOrderListener {
    fun onStoreMapClicked(recentOrder: RecentOrder)
    fun onCallStoreClicked(recentOrder: RecentOrder)
    /**
     * This is the only callback that gets an order id instead of the whole order.
     */
    fun onConfirmationClicked(recentOrderId: String)
    fun onReorderClicked(recentOrder: RecentOrder)
    fun onFavoriteClicked(recentOrder: RecentOrder)
    fun onStartReorderClicked(recentOrder: RecentOrder)
    fun onOrderClicked(recentOrder: RecentOrder)

    /**
     * A stateless singleton, so one shared instance can be handed to any number of adapters.
     */
    object NoOpRecentOrderListener : RecentOrderListener {
        override fun onStoreMapClicked(recentOrder: RecentOrder) {
            // No-op
        }

        override fun onCallStoreClicked(recentOrder: RecentOrder) {
            // No-op
        }

        override fun onConfirmationClicked(recentOrderId: String) {
            // No-op
        }

        override fun onReorderClicked(recentOrder: RecentOrder) {
            // No-op
        }

        override fun onFavoriteClicked(recentOrder: RecentOrder) {
            // No-op
        }

        override fun onStartReorderClicked(recentOrder: RecentOrder) {
            // No-op
        }

        override fun onOrderClicked(recentOrder: RecentOrder) {
            // No-op
        }
    }
}
