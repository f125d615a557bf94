/*
 * Stores where a touch went down and checks whether a later event in the same gesture still counts
 * as a tap.
 */
package app.itemtouch

import android.view.MotionEvent
import kotlin.math.abs

internal data class ActionDownData(private val x: Float,
                                   private val y: Float) {
  fun isTapWithinSlop(motionEvent: MotionEvent,
                      clickSlop: Int): Boolean {
    val distanceX = abs(x - motionEvent.x)
    val distanceY = abs(y - motionEvent.y)
    // Each axis is checked on its own: with slop 8, a 10 px vertical move fails. The event must
    // also come before downTime plus doubleTapTimeout.
    return !(distanceX > clickSlop || distanceY > clickSlop)
        && !(motionEvent.eventTime >= motionEvent.downTime + doubleTapTimeout) // this is a tap and not a long press
  }
}
