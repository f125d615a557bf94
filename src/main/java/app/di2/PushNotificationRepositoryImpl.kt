/*
 * Keeps in-memory lists of listeners for push tokens, incoming messages and the system
 * notifications-enabled setting, and calls them when the dispatch or check methods are invoked.
 * The enabled flag is cached in an AtomicReference seeded at construction. areNotificationEnabled
 * and checkNotificationsState reread the system setting and notify listeners only when it differs
 * from the cache. getToken asks Firebase for the current token and suspends until its Task
 * completes.
 */
package app.di2

import android.content.Context
import app.ui5.NotificationUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.seltatix.apps.stock.di.CanNotObtainPushTokenException
import com.seltatix.stock.core.push.PushNotificationRepository
import timber.log.Timber
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class PushNotificationRepositoryImpl(
    private val appContext: Context,
) : PushNotificationRepository {
    private val tokenListeners = mutableListOf<(String) -> Unit>()
    private val messageHandlers = mutableListOf<(RemoteMessage) -> Unit>()
    private val notificationsEnabledListeners = mutableListOf<(Boolean) -> Unit>()
    /**
     * Seeded with the setting at construction, so listeners hear of a change only when a later
     * read differs from this seed.
     */
    private val notificationsEnabledState = AtomicReference(readSystemNotificationsEnabled())

    private fun readSystemNotificationsEnabled(): Boolean =
        NotificationUtils.areNotificationsEnabled(appContext)

    private fun notifyNotificationsEnabledListeners(newState: Boolean) {
        // Iterates a toList snapshot, so a listener can add or remove listeners during the call
        // without ConcurrentModificationException. runCatching drops a listener's failure
        // silently, so the rest still run.
        notificationsEnabledListeners.toList().forEach { listener ->
            runCatching { listener(newState) }
        }
    }

    private fun updateNotificationsEnabled(newState: Boolean) {
        // Example: the cache holds true and the system now reports false, so the cache becomes
        // false and listeners receive false. A second read of false matches the cache and notifies
        // no one.
        if (newState != notificationsEnabledState.get()) {
            notificationsEnabledState.set(newState)
            notifyNotificationsEnabledListeners(newState)
        }
    }

    override fun addNotificationsEnabledListener(
        notificationsEnabledListener: (Boolean) -> Unit,
    ) {
        notificationsEnabledListeners += notificationsEnabledListener
    }

    override fun addPushNotificationHandler(
        pushNotificationHandler: (RemoteMessage) -> Unit,
    ) {
        messageHandlers += pushNotificationHandler
    }

    override fun addTokenListener(
        pushTokenListener: (String) -> Unit,
    ) {
        tokenListeners += pushTokenListener
    }

    override fun areNotificationEnabled(): Boolean {
        // Unlike checkNotificationsState, this also returns the fresh value, after listeners have
        // been told of any change.
        val enabled = readSystemNotificationsEnabled()
        updateNotificationsEnabled(enabled)
        return enabled
    }

    fun dispatchNewMessage(message: RemoteMessage) {
        Timber.d("onNewMessage($message)")
        // Each handler runs even if an earlier one throws; failures are logged with Timber, not
        // rethrown.
        messageHandlers.toList().forEach { handler ->
            val result = runCatching { handler(message) }
            if (result.isFailure) {
                // The %s argument is the Result itself, so the log line shows the failure wrapper,
                // not the handler.
                Timber.e(result.exceptionOrNull(), "Failed to deliver message %s", result)
            }
        }
    }

    override fun checkNotificationsState() {
        updateNotificationsEnabled(NotificationUtils.areNotificationsEnabled(appContext))
    }

    fun dispatchNewToken(newToken: String) {
        Timber.d("onNewToken($newToken)")
        tokenListeners.toList().forEach { listener ->
            val result = runCatching { listener(newToken) }
            if (result.isFailure) {
                Timber.e(result.exceptionOrNull(), "Failed to update token for %s", result)
            }
        }
    }

    /**
     * Cancelling the calling coroutine does not cancel the Firebase Task; when the Task later
     * completes, resuming the cancelled continuation has no effect.
     */
    override suspend fun getToken(): String {
        // Suspends until Firebase delivers the push token or fails.
        return suspendCancellableCoroutine { continuation ->
            FirebaseMessaging
                .getInstance()
                .token
                .addOnCompleteListener(
                    TokenCompleteListener(
                        continuation = continuation
                    )
                )
        }
    }

    override fun removeNotificationsEnabledListener(
        notificationsEnabledListener: (Boolean) -> Unit,
    ) {
        // -= removes the first element equal to the lambda, so the caller must pass the same
        // lambda instance it registered.
        notificationsEnabledListeners -= notificationsEnabledListener
    }

    private class TokenCompleteListener(
        private val continuation: CancellableContinuation<String>
    ) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // Checks run in order. An exception is wrapped first. An unsuccessful Task with no
            // exception, such as a cancelled one, gets a bare CanNotObtainPushTokenException. Only
            // a successful Task resumes with its result, or an empty string when that result is
            // null.
            return if (task.exception != null) {
                continuation.resumeWithException(
                    CanNotObtainPushTokenException(
                        task.exception
                    )
                )
            } else if (!task.isSuccessful) {
                continuation.resumeWithException(
                    CanNotObtainPushTokenException()
                )
            } else {
                continuation.resume(
                    task.result ?: ""
                )
            }
        }
    }
}
