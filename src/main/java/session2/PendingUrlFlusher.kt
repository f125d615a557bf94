/*
 * Drains the pending URL queue into a single AccountInfo for the stored user id and enqueues it;
 * if the L call or the stored-id read gives null, it returns before touching the queue.
 */
package session2

import app.density.AccountInfo
import com.evreren.mobile_sdk.session.PXSessionsManager
import storage.LogLevel

class PendingUrlFlusher(val userId: String, val outer: SessionController)

suspend fun PendingUrlFlusher.invoke() {
    PXSessionsManager.L(userId) ?: return
    val cachedUserId = outer.localDataManager.read(LogLevel.USER_ID, userId) ?: return

    // Copy the queued URLs into a local list, then clear the queue.
    val interceptionUrlList = mutableListOf<String>()
    for (url in outer.pendingQueue) {
        interceptionUrlList.add(url)
    }
    outer.pendingQueue.clear()

    /**
     * Skip sending when the queue was already empty.
     */
    if (interceptionUrlList.isNotEmpty()) {
        val accountInfo = AccountInfo(
            cachedUserId,
            null,
            interceptionUrlList
        )
        outer.enqueueUserData(accountInfo)
    }
}
