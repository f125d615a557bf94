package app.transition

// Base type of the transition specs.
sealed class TransitionSpec
