/*
 * Navigates from the checkout fragment to the menu destination. findNavController throws if the
 * fragment has no NavController.
 */
package com.seltatix.apps.stock.views.order.checkout

import androidx.navigation.fragment.NavHostFragment
import navigation.GlobalDirections

internal class OpenMenuAction(private val fragment: CheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigate(GlobalDirections.openMenu())
    }
}
