/*
 * Two fixed states: empty or filled.
 */
package app.ui

sealed class SelectionState {
    object EmptyState : SelectionState()
    object FilledState : SelectionState()
}
