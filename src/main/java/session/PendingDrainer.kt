/*
 * Appends the queued OrderStates for one app id to the output list and resets that queue to empty;
 * an unregistered id changes nothing.
 */
package session

class PendingDrainer internal constructor(private val appId: String,
                                                   private val outList: ArrayList<OrderState>) {
    fun drain() {
        SessionRegistry.pending[appId]?.apply {
            outList.addAll(this)
            SessionRegistry.pending[appId] = ArrayList()
        }
    }
}
