/*
 * Immutable value pairing a gate name with its boolean setting.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
