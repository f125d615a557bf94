/*
 * Feeds every touch event to a platform GestureDetector whose listener, tapListener, forwards each
 * recognized gesture to the caller's callback. It does so only if canStartGesture allows that
 * gesture's type number. A blocked boolean callback reports false to the GestureDetector, and the
 * short-circuit && keeps the caller's callback from being invoked at all.
 */
package gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Handles tap gestures (single/double tap, scroll, fling)
 */
public class TapGestureDetector extends BaseTapDetector<TapGestureDetector.TapListener> {

    private final GestureDetector detector;

    /**
     * Initialized after super and before the constructor body runs, so it exists when the
     * constructor hands it to the GestureDetector; its methods read callback only when an event
     * arrives.
     */
    final TapListener tapListener =  new TapListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Each callback checks its own type: 10 double tap, 11 double-tap event, 9 down, 7
            // fling, 6 long press, 0 scroll, 8 show press, 12 confirmed single tap and 5 single
            // tap up.
            return canStartGesture(10)
                    && callback.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return canStartGesture(11)
                    && callback.onDoubleTapEvent(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return canStartGesture(9)
                    && callback.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                final float velocityX,
                final float velocityY) {
            return canStartGesture(7)
                    && callback.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Long press and show press return nothing, so a blocked one is simply dropped.
            if (canStartGesture(6)) {
                callback.onLongPress(e);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
            return canStartGesture(0)
                    && callback.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            if (canStartGesture(8)) {
                callback.onShowPress(e);
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return canStartGesture(12)
                    && callback.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return canStartGesture(5)
                    && callback.onSingleTapUp(e);
        }
    };

    /**
     * Every method does nothing or returns false; a subclass overrides only the gestures it needs.
     */
    public static class SimpleTapListener implements TapListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }
    }

    /**
     * Combines the platform gesture and double-tap listener interfaces so one object can receive
     * every GestureDetector callback.
     */
    public interface TapListener extends
            GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    }


    public TapGestureDetector(Context context, GestureListener listener) {
        super(context, listener);
        this.detector = new GestureDetector(context, tapListener);
    }

    @Override
    protected boolean handleTouch(MotionEvent event) {
        // super.handleTouch is not called, so the platform detector's result is the only answer
        // returned for each event.
        return detector.onTouchEvent(event);
    }
}
