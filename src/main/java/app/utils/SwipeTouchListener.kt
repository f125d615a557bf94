/*
 * Turns touch events on a view into four swipe callbacks by feeding them to a GestureDetector. The
 * inner listener claims every down event so that the rest of the gesture keeps arriving. onFling
 * then classifies the fling by its dominant axis and calls the matching callback. Only
 * onSwipeRight is open to overriding. onSwipeUp requires the instance to be a DoctorActivityTask;
 * otherwise the cast fails, and onFling catches and prints the exception and returns false.
 */
package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.doctor.DoctorActivityTask
import app.doctor.DoctorTransition

open class SwipeTouchListener(ctx: Context?) :
    View.OnTouchListener {
    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(ctx, SwipeGestureListener())
    }

    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeRight() {
    }

    fun onSwipeLeft() {
    }

    fun onSwipeUp() {
        (this as DoctorActivityTask).activity.S(false, DoctorTransition.SWIPE_UP)
    }

    fun onSwipeDown() {
    }

    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100
        /**
         * Returning true here makes the view keep receiving the move and up events that the fling
         * detection needs.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Horizontal wins only when strictly larger, so a tie is treated as vertical. Both
                // thresholds are 100, in pixels and pixels per second. Example: diffX -150, diffY
                // 40 and velocityX -800 pass both checks and call onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return result
        }
    }
}
