package app.transition

// Used for no transition
object NoTransition : TransitionSpec()
