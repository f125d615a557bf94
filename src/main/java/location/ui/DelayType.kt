/*
 * Marks which map load phase an action waits for, and the parameter type it receives.
 */
package location.ui

sealed class DelayType<in T> {
    object MapLoadedType : DelayType<MapHolder>()

    object StyleLoadedType : DelayType<MapStyleContext>()
}
