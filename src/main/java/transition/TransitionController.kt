/*
 * Implements TouchEventHandler. It takes its timing from the provider's gestures plugin and its
 * store from the camera plugin, and builds its default TransitionFactory from that same provider.
 */
package transition

import animation.TimingFactory
import db.MapDelegateProvider
import options.TransitionOptions

class TransitionController(
    delegateProvider: MapDelegateProvider,
    private var options: TransitionOptions,
    private val transitionFactory: TransitionFactory = TransitionFactory(delegateProvider),
) : TouchEventHandler {

    private val timing = TimingFactory.create(delegateProvider.gesturesPlugin)
    private val store = delegateProvider.cameraPlugin

}
