package animation2

import android.animation.TypeEvaluator

/**
 * Each value must equal the start value. With no extra values, only the current-versus-start check
 * decides.
 */
interface CameraEvaluator<T> : TypeEvaluator<T> {
  /**
   * Returns true when the camera's current value equals the start value and every given value
   * equals the start value as well.
   */
  fun isAtTarget(cameraCurrentValue: Any, startValue: Any, vararg values: Any): Boolean {
    return cameraCurrentValue == startValue &&
      values.all { startValue == it }
  }
}
