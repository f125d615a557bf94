package animation

import android.animation.AnimatorSet
import com.mapbox.common.Cancelable
import com.mapbox.maps.threading.AnimationThreadController

/**
 * Wrapper for [AnimatorSet] that adds an owner property.
 */
data class HighLevelAnimatorSet(
    /**
     * Request owner property.
     */
    val owner: String?,
    /**
     * Original [AnimatorSet] instance
     */
    val animatorSet: AnimatorSet
) : Cancelable {
    /**
     * Cancels the animator set on the animator thread.
     */
    override fun cancel() {
        // The cancel is posted, not run inline, so the set may still be running when cancel()
        // returns.
        AnimationThreadController.postOnAnimatorThread {
            animatorSet.cancel()
        }
    }
}
