package app.transition

// Transition spec carrying an optional float range and an optional int range.
class RangeTransition protected constructor() : TransitionSpec() {
    /**
     * Both ranges start null and only this class can set them.
     */
    var floatRange: Pair<Float, Float>? = null
        private set

    var intRange: Pair<Int, Int>? = null
        private set
}
