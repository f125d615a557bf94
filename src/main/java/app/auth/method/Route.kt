/*
 * Closed, serializable set of seven route singletons, each with a fixed lowercase name in
 * fromName.
 */
package app.auth.method

import java.io.Serializable

sealed class Route(val fromName: String) : Serializable {

    object OnBoarding : Route("on_boarding")

    object Home : Route("home")

    object Dashboard : Route("dashboard")

    object Checkout : Route("checkout")

    object Profile : Route("profile")

    object Drawer : Route("drawer")

    object Unknown : Route("unknown")
}
