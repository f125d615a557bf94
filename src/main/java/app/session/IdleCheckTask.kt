package app.session

import java.util.TimerTask
import pm.i_2

class IdleCheckTask : TimerTask() {
    override fun run() {
        i_2.f {
            // Fires only when 30 seconds pass with no touch restarting the idle timer.
            OrderState.instance.setState(IntentFactory.IDLE_WITHOUT_TOUCH)
        }
    }
}
