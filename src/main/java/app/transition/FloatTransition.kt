package app.transition

// Transition spec carrying an optional float value and an optional int value.
class FloatTransition protected constructor() : TransitionSpec() {
    /**
     * Both values start null and only this class can set them.
     */
    var floatValue: Float? = null
        private set

    var intValue: Int? = null
        private set
}
