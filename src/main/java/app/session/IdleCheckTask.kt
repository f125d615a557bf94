package app.session

import java.util.TimerTask
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class IdleCheckTask : TimerTask() {
    override fun run() {
        runBlocking {
            // Fires only when 30 seconds pass with no touch restarting the idle timer.
            OrderState.instance.setState(IntentFactory.IDLE_WITHOUT_TOUCH)
        }
    }
}
