package com.seltatix.apps.stock.views.order.checkout

import c2.d_2
import navigation.NavGraphDirections

internal class OpenMenuAction(private val fragment: CheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        // Uses the global open-menu action, reachable from any destination in the graph.
        d_2.a(fragment).Q(NavGraphDirections.navActionGlobalOpenMenu())
    }
}
