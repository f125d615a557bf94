/*
 * Builds a zoom animator over Double values on top of ApiClient, using either the default double
 * evaluator or a given one, and runs the optional block on the new animator once the superclass
 * setup is done.
 */
package animation2

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import animation.AnimatorOptions
import animation.CameraFactory

/**
 * Animator for zoom values.
 */
class ZoomAnimator : ApiClient<Double> {
  override val animationType: CameraFactory = CameraFactory.ZOOM

  constructor(
    options: AnimatorOptions<Double>,
    block: ((ValueAnimator) -> Unit)? = null
  ) : super(
    AnimatorDefaults.doubleEvaluator(),
    options
  ) {
    block?.invoke(this)
  }

  constructor(
    evaluator: TypeEvaluator<Double>,
    options: AnimatorOptions<Double>,
    block: ((ValueAnimator) -> Unit)? = null
  ) : super(
    evaluator,
    options
  ) {
    block?.invoke(this)
  }

}
