/*
 * Compares doubles with a tolerance, defaulting to 1e-4.
 */
package app.delivery2

import kotlin.math.abs

object DoubleComparator {
    /**
     * The a == b check covers equal infinities, where a - b is NaN.
     */
    fun equalsWithinEpsilon(a: Double, b: Double, epsilon: Double): Boolean =
        a == b || abs(a - b) < epsilon

    /**
     * The difference must strictly exceed epsilon, so with 1e-4, 1.0002 vs 1.0 is greater but
     * 1.00005 is not.
     */
    fun isGreaterWithinEpsilon(a: Double, b: Double, epsilon: Double): Boolean =
        (a - b) > epsilon

    fun isGreaterOrEqualWithinEpsilon(a: Double, b: Double, epsilon: Double = ZERO_EPSILON): Boolean =
        equalsWithinEpsilon(a, b, epsilon) || a > b

    fun isPositive(a: Double, epsilon: Double = ZERO_EPSILON) = isGreaterWithinEpsilon(a, 0.0, epsilon)

    private const val ZERO_EPSILON = 1e-4
}
