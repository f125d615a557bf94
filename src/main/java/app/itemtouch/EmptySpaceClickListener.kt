/*
 * Detects taps on the empty part of a RecyclerView, outside any child view, and calls the listener
 * for them. A tap starts on ACTION_DOWN only when no child is under the finger. Any other non-up
 * event drops it once the finger leaves the slop or the time runs out. ACTION_UP fires the
 * listener if the tap is still valid. The listener never takes over a gesture before ACTION_UP.
 */
package app.itemtouch

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import logging.Logger

class EmptySpaceClickListener(private val listener: () -> Unit) : RecyclerView.OnItemTouchListener {

  /**
   * Holds the pending empty-space tap, or null when no tap is being tracked.
   */
  private var actionDownData: ActionDownData? = null

  override fun onInterceptTouchEvent(rv: RecyclerView,
                                     motionEvent: MotionEvent): Boolean {
    var interceptTouch = false
    val clickSlop = ViewConfiguration.get(rv.context).scaledTouchSlop

    when (motionEvent.action) {
      MotionEvent.ACTION_DOWN -> {
        Logger.log("NoItemClickListener::ACTION_DOWN")
        // A down on a child view records nothing, so item clicks never fire this listener.
        if (rv.findChildViewUnder(motionEvent.x, motionEvent.y) == null) {
          actionDownData = motionEvent.toActionDownData()
        }
      }
      MotionEvent.ACTION_UP -> {
        // With no recorded down, the result is false, so an up without an empty-space down is
        // ignored.
        val isClick = actionDownData?.isTapWithinSlop(motionEvent, clickSlop) ?: false
        Logger.log("NoItemClickListener::ACTION_UP isClick = $isClick")
        if (isClick) {
          interceptTouch = true
          listener.invoke()
        }
        // The recorded down is cleared on every up, so the next gesture starts fresh.
        actionDownData = null
      }
      else -> {
        // A null record makes this comparison false. Only a recorded tap that has failed the slop
        // or time check is dropped.
        if (actionDownData?.isTapWithinSlop(motionEvent, clickSlop) == false) {
          Logger.log("NoItemClickListener::else actionDownData = $actionDownData motionEvent = $motionEvent DROP")
          actionDownData = null
        } else {
          Logger.log("NoItemClickListener::else ignore")
        }
      }
    }

    return interceptTouch
  }

  override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
  }

  override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
  }
}
