/*
 * Immutable set of optional map animation settings (owner, duration, start delay, interpolator),
 * built only through the nested Builder because the constructor is private. Each Builder setter
 * stores its argument and returns the same builder through apply, so calls chain, and build()
 * copies the current fields into a new instance. Fields never set stay null. equals and hashCode
 * are written by hand over all four fields, so two option sets with the same values compare equal.
 */
package animation

import android.animation.TimeInterpolator

/**
 * High-level animation options.
 */
class MapAnimationOptions private constructor(
    /**
     * Animation owner.
     */
    val owner: String?,
    /**
     * Animation duration.
     */
    val duration: Long?,
    /**
     * Animation start delay.
     */
    val startDelay: Long?,

    /**
     * Animation interpolator.
     */
    val interpolator: TimeInterpolator?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check rejects null and any other type before the cast on the next line.
        if (javaClass != other?.javaClass) return false
        other as MapAnimationOptions
        if (owner != other.owner) return false
        if (duration != other.duration) return false
        if (startDelay != other.startDelay) return false
        if (interpolator != other.interpolator) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so hashCode agrees with equals; with all four fields null the result
        // is 0.
        var result = owner?.hashCode() ?: 0
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (startDelay?.hashCode() ?: 0)
        result = 31 * result + (interpolator?.hashCode() ?: 0)
        return result
    }

    companion object

    class Builder {
        private var owner: String? = null
        private var duration: Long? = null
        private var startDelay: Long? = null
        private var interpolator: TimeInterpolator? = null

        /**
         * Build options
         */
        fun build() = MapAnimationOptions(owner, duration, startDelay, interpolator)

        /**
         * Sets the animation duration.
         */
        fun duration(duration: Long) = apply {
            this.duration = duration
        }

        fun interpolator(interpolator: TimeInterpolator) = apply {
            this.interpolator = interpolator
        }

        fun owner(owner: String) = apply {
            this.owner = owner
        }
    }
}
