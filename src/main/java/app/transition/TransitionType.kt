package app.transition

// Kinds of transition.
enum class TransitionType {
    /**
     * Only two kinds exist.
     */
    NONE,
    FADE
}
