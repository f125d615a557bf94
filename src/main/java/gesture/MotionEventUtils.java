/*
 * Static helpers for pointer positions in a MotionEvent.
 */
package gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

public class MotionEventUtils {

    /**
     * Averages the local positions of all pointers; pointers at (0, 0) and (10, 20) give (5, 10).
     */
    public static PointF getCentroid(MotionEvent e) {
        float centroidX = 0;
        float centroidY = 0;
        int n = e.getPointerCount();

        for (int i = 0; i < n; ++i) {
            centroidX += e.getX(i);
            centroidY += e.getY(i);
        }

        centroidX /= n;
        centroidY /= n;

        return new PointF(centroidX, centroidY);
    }

    public static float getAdjustedX(MotionEvent e, int index) {
        // Adds the primary pointer's raw-minus-local offset to the local X of pointer index; an
        // index at or past the pointer count returns 0.
        final float offset = e.getRawX() - e.getX();
        return index < e.getPointerCount() ? offset + e.getX(index) : 0;
    }

    public static float getAdjustedY(MotionEvent e, int index) {
        final float offset = e.getRawY() - e.getY();
        return index < e.getPointerCount() ? offset + e.getY(index) : 0;
    }
}
