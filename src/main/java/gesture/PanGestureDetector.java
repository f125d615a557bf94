package gesture;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Detects a pan from the horizontal movement of the midpoint between two tracked pointers. The
 * gesture starts once the total movement reaches minDistance.
 */
public class PanGestureDetector extends BaseGestureDetector<PanGestureDetector.PanListener> {

    //  gesture types handled by this detector
    private static final Set<Integer> allowedGestures = new HashSet<>();

    static {
        allowedGestures.add(14);
    }

    //  maximum deviation (degrees) from a vertical line
    // if the pan moves outside the specified angle, gesture is cancelled
    private float angleTolerance;

    //  minimum distance(pixels) before pan can be recognized
    private float minDistance;

    //  delta of the latest update
    float currentDelta;

    //  the overall distance pointers have panned
    float accumulatedDelta;


    public PanGestureDetector(Context context, GestureListener listener) {
        super(context, listener);
    }

    @Override
    protected Set<Integer> getGestureTypes() {
        return allowedGestures;
    }

    /**
     * Get the delta between the midpoint of the two touches
     * m(t) - m(t - 1)
     */
    float computeMidpointDeltaX() {
        final float previousMx;
        final float currentMx;

        // Each pointer is looked up by id because its index can differ between events. Example: x
        // values 100 and 200 give a previous midpoint of 150; x values 110 and 210 give a current
        // midpoint of 160, so the delta is 10.
        previousMx = (getPreviousEvent().getX(getPreviousEvent().findPointerIndex(pointerIds.get(0)))
                + getPreviousEvent().getX(getPreviousEvent().findPointerIndex(pointerIds.get(1)))) / 2;
        currentMx = (getCurrentEvent().getX(getCurrentEvent().findPointerIndex(pointerIds.get(0)))
                + getCurrentEvent().getX(getCurrentEvent().findPointerIndex(pointerIds.get(1)))) / 2;

        return currentMx - previousMx;
    }

    /**
     * Checks if the vector of a pan event falls near a vertical line
     */
    boolean isNearVertical() {
        PointerVector vector = pointerVectors.get(new PointerPair(pointerIds.get(0), pointerIds.get(1)));
        double vectorAngle;

        // The absolute value of atan2 lies in 0..180 degrees, and a purely vertical vector gives
        // 90. Example: dx 1 and dy 10 give about 84.3 degrees, which is 5.7 degrees off vertical.
        vectorAngle = Math.toDegrees(Math.abs(Math.atan2(vector.getDy(), vector.getDx())));

        return (Math.abs(vectorAngle - 90.0) <= angleTolerance);
    }

    public void setAngleTolerance(float angleTolerance) {
        this.angleTolerance = angleTolerance;
    }

    public void setMinDistance(float minDistance) {
        this.minDistance = minDistance;
    }

    public void setMinDistanceResource(int resId) {
        setMinDistance(context.getResources().getDimension(resId));
    }

    @Override
    protected boolean canStartGesture(int gestureType) {
        // The magnitude is compared, so movement in either direction counts toward minDistance.
        return Math.abs(accumulatedDelta) >= minDistance
                && super.canStartGesture(gestureType);
    }

    @Override
    protected boolean updateGesture() {
        boolean handled;

        super.updateGesture();

        //  update movement
        currentDelta = computeMidpointDeltaX();
        // This value keeps growing until resetState clears it.
        accumulatedDelta += currentDelta;

        //  gesture in progress: pass the movement to the listener
        if (isInProgress() && currentDelta != 0) {
            return callback.onPanEnd(this, currentDelta, accumulatedDelta);
        }

        //  try to start the gesture
        if (canStartGesture(14)) {

            // The gesture is marked started only if the listener accepts it. Otherwise the start
            // is tried again on the next update, with a larger accumulated delta.
            handled = callback.onPanStart(this);
            if (handled)
                gestureStarted();

            return handled;
        }

        return false;
    }

    @Override
    protected boolean isGestureCancelled() {
        // The gesture is also cancelled once the two pointers' vector leaves the vertical band.
        return super.isGestureCancelled() || !isNearVertical();
    }

    @Override
    protected void resetState() {
        super.resetState();
        accumulatedDelta = 0;
    }

    @Override
    protected void onGestureBegin() {
        super.onGestureBegin();
        callback.onPanMove(this, velocityX, velocityY);
    }

    public interface PanListener {
        void onPanMove(PanGestureDetector d, float dx, float dy);

        boolean onPanStart(PanGestureDetector d);

        boolean onPanEnd(PanGestureDetector d, float dx, float dy);
    }
}
