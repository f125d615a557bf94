/*
 * Recognizes a two-finger pinch, and a one-finger quick scale that begins on the down event of a
 * double tap. handleTouch settles the quick-scale flag, then feeds the event to the base detector
 * and to a platform GestureDetector that sets quickScale and doubleTapPoint. updateGesture
 * measures the span of the pointers around a focus: the focal point for a pinch or the tap point
 * for a quick scale. It then derives scaleFactor from the current and previous span, and either
 * reports an update or tries to start once the span has moved threshold from its initial value.
 */
package gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.HashSet;
import java.util.Set;

public class ScaleGestureDetector extends BaseGestureDetector<ScaleGestureDetector.ScaleListener> {

    //  gesture types handled by this detector (scale and quick scale)
    private static final Set<Integer> allowedGestures = new HashSet<>();

    static {
        allowedGestures.add(1);
        allowedGestures.add(15);
    }

    private final GestureDetector detector;

    private PointF doubleTapPoint;

    private float previousSpan;
    private float currentSpan;

    private float previousSpanX;
    private float currentSpanX;
    private float initialSpanX;

    private float previousSpanY;
    private float currentSpanY;
    private float initialSpanY;

    /**
     * the minimum span change before a scale can start
     */
    private float threshold;

    /**
     * distance between the initial and the current span
     */
    private float spanDelta;
    /**
     * Zero means no reference yet. The first update after resetState records the current span
     * here, and a zero span leaves it unset, so the next update tries again.
     */
    private float initialSpan;
    private float scaleFactor;
    private boolean scalingDown;
    private boolean quickScale;

    public static class SimpleScaleListener implements ScaleListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector d) {
            return false;
        }

        @Override
        public boolean onScale(ScaleGestureDetector d) {
            return false;
        }

        @Override
        public void onFocusMove(ScaleGestureDetector d, float focusX, float focusY) {
        }
    }

    public interface ScaleListener {
        boolean onScaleBegin(ScaleGestureDetector d);

        boolean onScale(ScaleGestureDetector d);

        void onFocusMove(ScaleGestureDetector d, float focusX, float focusY);
    }

    public ScaleGestureDetector(Context context, GestureListener listener) {
        super(context, listener);

        // the down event of a double tap starts a quick scale around the tapped point
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    quickScale = true;
                    doubleTapPoint = new PointF(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /**
     * For a pinch the factor is the plain ratio, so spans of 100 then 150 give 1.5, and a previous
     * span of 0 gives 1. For a quick scale the change is halved: spans of 100 then 120 give 0.1.
     * That becomes 1.1 when the finger is below the tap point and the span grows, or above it and
     * the span shrinks, and 0.9 otherwise. The division runs before the zero check, but float
     * division does not throw, and that result is discarded.
     */
    private float computeScaleFactor() {
        if (quickScale) {
            boolean scaledUp = (
                    (getCurrentEvent().getY() < doubleTapPoint.y && currentSpan < previousSpan) ||
                            (getCurrentEvent().getY() > doubleTapPoint.y && currentSpan > previousSpan));

            float spanDiff = Math.abs(1 - (currentSpan / previousSpan)) * 0.5f;
            if (previousSpan <= 0)
                return 1;
            return scaledUp ? (1 + spanDiff) : (1 - spanDiff);
        } else {
            return previousSpan > 0 ? currentSpan / previousSpan : 1;
        }
    }

    @Override
    protected Set<Integer> getGestureTypes() {
        return allowedGestures;
    }


    public float getCurrentSpan() {
        return currentSpan;
    }

    public float getPreviousSpan() {
        return previousSpan;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public boolean isScalingDown() {
        return scalingDown;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setThresholdResource(int resId) {
        setThreshold(context.getResources().getDimension(resId));
    }

    @Override
    protected boolean handleTouch(MotionEvent e) {

        int action = e.getActionMasked();

        // quickScale is read by getRequiredPointers and isGestureCancelled, so it is settled here
        // before the event reaches super.handleTouch.
        if (quickScale) {
            switch (action) {
                // another pointer or a cancel stops the quick scale
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_CANCEL:
                    if (isInProgress())
                        finishProgress();
                    else
                        quickScale = false;
                    break;

                // a quick scale that has not started ends when the finger is released
                case MotionEvent.ACTION_UP:
                    if (!isInProgress())
                        quickScale = false;
                    break;

                default:
                    break;
            }
        }

        boolean handled = super.handleTouch(e);

        // The non-short-circuit | makes sure the GestureDetector receives every event, even ones
        // the base handled; otherwise it could not follow the taps of a double tap.
        return handled | detector.onTouchEvent(e);
    }

    @Override
    protected boolean updateGesture() {
        boolean handled = false;

        super.updateGesture();

        // a quick scale in progress is interrupted when more than one pointer is down
        if (isInProgress() && quickScale && getPointersCount() > 1) {
            // onGestureBegin notifies onFocusMove and clears quickScale, so later updates follow
            // pinch rules.
            onGestureBegin();
            return false;
        }

        final PointF focus = quickScale ? doubleTapPoint : getFocalPoint();

        //
        // find the distance of the pointers to the reference
        // point (focus point) - this will be the reference
        // for the scale factor
        //
        currentSpanX = 0;
        currentSpanY = 0;
        // Each pointer adds its absolute distance from the focus on each axis, and the sums are
        // doubled. Pointers at x 0 and 100, with focus x 50 and equal y, give a span X of 200 and
        // a pinch span of 200. A quick scale uses only the vertical part, so one finger 30 pixels
        // below the tap point gives 60.
        for (int i = 0; i < getPointersCount(); ++i) {
            currentSpanX += Math.abs(getCurrentEvent().getX(i) - focus.x);
            currentSpanY += Math.abs(getCurrentEvent().getY(i) - focus.y);
        }

        currentSpanX *= 2;
        currentSpanY *= 2;

        if (quickScale) {
            currentSpan = currentSpanY;
        } else {
            currentSpan = (float) Math.hypot(currentSpanX, currentSpanY);
        }

        if (initialSpan == 0) {
            initialSpan = currentSpan;
            initialSpanX = currentSpanX;
            initialSpanY = currentSpanY;
        }

        // With a threshold of 20 and an initial span of 200, a span of 215 gives a delta of 15 and
        // no start, while 230 gives 30 and lets onScale be asked.
        spanDelta = Math.abs(initialSpan - currentSpan);

        scaleFactor = computeScaleFactor();
        scalingDown = scaleFactor < 1.0f;

        // While in progress, each update with a positive span calls onScaleBegin. Before the
        // gesture starts, onScale is asked, and only a true answer calls gestureStarted.
        if (isInProgress() && currentSpan > 0) {
            handled = callback.onScaleBegin(this);
        } else {

            // the gesture type depends on whether this is a quick scale
            final int evType = quickScale
                    ? 15 : 1;

            if (canStartGesture(evType)) {

                // small variations in span are ignored
                if (spanDelta >= threshold) {
                    handled = callback.onScale(this);

                    // raise event and change event state
                    if (handled)
                        gestureStarted();
                }
            }
        }

        // Saved after the callbacks, so getPreviousSpan inside a callback still returns the span
        // of the preceding update.
        previousSpan = currentSpan;
        previousSpanX = currentSpanX;
        previousSpanY = currentSpanY;

        return handled;
    }

    @Override
    protected int getRequiredPointers() {
        return (isInProgress() && !quickScale) ? 2 : 1;
    }

    @Override
    protected boolean isGestureCancelled() {
        // Only a pinch cancels when fewer than two pointers remain; a quick scale runs with one.
        return super.isGestureCancelled() ||
                (!quickScale && getPointersCount() < 2);
    }

    @Override
    protected void resetState() {
        super.resetState();
        initialSpan = 0;
        spanDelta = 0;
        // A previousSpan of 0 makes the first scale factor after a reset 1; quickScale and
        // doubleTapPoint are not touched here.
        currentSpan = previousSpan = 0;
        scaleFactor = 1.0f;
    }

    @Override
    protected void onGestureBegin() {
        super.onGestureBegin();
        // Passes velocityX and velocityY into the focusX and focusY parameters of onFocusMove,
        // then clears quickScale.
        callback.onFocusMove(this, velocityX, velocityY);
        quickScale = false;
    }
}
