/*
 * Order and tip shares that one payment covers; total is their sum, recomputed on each copy.
 */
package app.basket

data class Deduction(val order: Double = 0.0, val tip: Double = 0.0) {
    val total = order + tip

    companion object {
        private val ZERO = Deduction()
        fun zero() = ZERO
    }
}
