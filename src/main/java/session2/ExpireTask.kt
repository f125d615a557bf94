package session2

import java.util.TimerTask
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** Timer task that, when it fires, drops the timer kept for [key] and runs the follow-up work for it. */
class ExpireTask(private val sessions: SessionController,
                 private val key: String) : TimerTask() {
  override fun run() {
    runBlocking {
      sessions.timers.remove(key)
      // Drops the timer entry first, then blocks this timer thread until the flush for key
      // finishes in sessions.scope.
      withContext(sessions.scope, PendingUrlFlusher(key, sessions))
    }
  }

}
