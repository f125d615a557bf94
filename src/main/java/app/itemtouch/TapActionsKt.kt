/*
 * Holds the double-tap timeout, read once at class load, and the conversion from a MotionEvent to
 * ActionDownData used for tap detection.
 */
package app.itemtouch

import android.view.MotionEvent
import android.view.ViewConfiguration

internal val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()

private fun MotionEvent.createActionDownData(): ActionDownData {
  return ActionDownData(x, y)
}

internal fun MotionEvent.toActionDownData(): ActionDownData {
  return createActionDownData()
}
