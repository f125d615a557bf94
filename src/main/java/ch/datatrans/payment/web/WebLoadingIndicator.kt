package ch.datatrans.payment.web

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.annotation.FloatRange

/**
 * A loading indicator that has two modes:
 *
 * - trickle: an incrementing bar
 *    starting at the last progress
 * - progress animator: a smoothly increasing bar
 *    to a given place (0..100%)
 */
internal class WebLoadingIndicator @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : ProgressBar(context, attributeSet) {

  /**
   * Progress (0..1) where the current trickle started; animateProgressTo scales its targets into
   * the span left above it.
   */
  private var lastProgress = 0f
  private var animator: ValueAnimator? = null

  private fun setProgress(@FloatRange(from = 0.0, to = 1.0) progress: Float) {
    // Maps 0..1 onto the 0..100 scale set by max in init; fractions truncate, so 0.137 becomes 13.
    super.setProgress((progress * 100).toInt())
  }

  init {
    max = 100
  }

  /**
   * Cancels and resets the animator and progress.
   */
  fun reset() {
    animator?.cancel()
    // The animator is cancelled first so a running update cannot write progress back after the
    // reset.
    super.setProgress(DEFAULT_PROGRESS)
    alpha = 0f
  }

  /**
   * Animates the view's alpha.
   */
  fun animateAlphaTo(
    alpha: Float,
    duration: Long = 500L,
    interpolator: Interpolator = LinearInterpolator(),
    onCompleted: (() -> Unit)? = null
  ) {
    animateProperty(floatArrayOf(getAlpha(), alpha), duration, interpolator, onCompleted) {
      this@WebLoadingIndicator.alpha =
        it.animatedValue as Float
    }
  }

  /**
   * Increments the view, starting at the last progress,
   * which is between 0 and 1.
   */
  fun trickle() {
    alpha = 1f
    // Continue where we left.
    var lastProgress = getProgress() / 100f
    // Cancel old trickles, which may exist
    // if the loading has restarted.
    animator?.cancel()
    // If the progress has been completed,
    //  start from 0%.
    // Otherwise, continue.
    if (lastProgress == 1f) {
      // A full bar restarts from zero, so a reload does not start out already complete.
      lastProgress = 0f
    }
    this.lastProgress = lastProgress
    setProgress(lastProgress)
    // Starting at 0 the bar heads to 0.13; starting at 0.5 it heads to 0.5 + 0.5 * 0.13 = 0.565.
    animateProgressTo(0.13f, 1000)
  }

  /**
   * Animates the progress bar for a given progress.
   *
   * The progress has to be between 0 and 1.
   *
   * In order to ensure that each progress has
   *  the same value with respect to the whole progress,
   *  the target is calculated relative to the last progress
   *  every time an animation starts.
   * That means, increasing the progress by 0.1 (on the progress bar)
   *  will not always be the same value if a trickle/animation has been executed.
   * While this might be mathematically inaccurate,
   *  it gives a better visual feedback.
   *
   * On completed gets called
   *  only if the animation has been completed.
   */
  fun animateProgressTo(
    @FloatRange(from = 0.0, to = 1.0) progress: Float,
    duration: Long = 500L,
    interpolator: Interpolator = LinearInterpolator(),
    onCompleted: (() -> Unit)? = null
  ) {
    // The animation starts from the bar's current value. With lastProgress 0.2 and progress 0.5,
    // the target is 0.2 + 0.8 * 0.5 = 0.6.
    animateProperty(floatArrayOf(
      getProgress() / 100f,
      lastProgress + (1 - lastProgress) * progress
    ), duration, interpolator, onCompleted) {
      setProgress(it.animatedValue as Float)
    }
  }

  /**
   * Animates a view property by using the given
   *  parameters and updater function (which is called on update
   *  by the animation).
   *
   * This animator supports cancellation and does not leave state
   *  corruptions when being cancelled.
   *
   * On completed gets called
   *  only if the animation has been completed.
   * If the animation gets cancelled, on completed
   *  is never called.
   */
  private fun animateProperty(
    values: FloatArray,
    duration: Long = 500L,
    interpolator: Interpolator = LinearInterpolator(),
    onCompleted: (() -> Unit)? = null,
    updater: (it: ValueAnimator) -> Unit
  ) {
    animator = CancellableAnimator().apply {
      setFloatValues(*values)
      addUpdateListener(updater)
      this.duration = duration
      this.interpolator = interpolator
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          // A cancelled run still reaches onAnimationEnd, so the flag is what keeps onCompleted
          // from firing.
          if (this@apply.cancelled) return
          onCompleted?.invoke()
        }
      })
      start()
    }
  }

  companion object {

    /**
     * The progress value
     *  of the default state.
     */
    const val DEFAULT_PROGRESS = 0
  }

  /**
   * Cancellable animator that can be cancelled
   *  and lets the adopter know if the animation has been
   *  cancelled or completed.
   */
  private class CancellableAnimator : ValueAnimator() {

    /**
     * If the animation has been cancelled.
     */
    var cancelled = false

    override fun cancel() {
      // The flag is set before super.cancel() because the end callback is dispatched from inside
      // that call.
      cancelled = true
      super.cancel()
    }
  }
}
