/*
 * Holds the provider's camera plugin and a timing object built from its gestures plugin. Two
 * shared cubic Bezier interpolators are kept in the companion: one linear and one standard ease
 * curve.
 */
package transition

import androidx.core.view.animation.PathInterpolatorCompat
import animation.TimingFactory
import db.MapDelegateProvider

class TransitionFactory(
    mapDelegateProvider: MapDelegateProvider
) {

    private val store = mapDelegateProvider.cameraPlugin
    private val timing = TimingFactory.create(mapDelegateProvider.gesturesPlugin)

    private companion object {
        private val linearInterpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 1.0f, 1.0f)

        private val standardInterpolator = PathInterpolatorCompat.create(0.4f, 0.0f, 0.4f, 1.0f)
    }

}
