/*
 * Pops product details and the product list off the back stack, then removes stacked menu entries
 * until only one menu destination is left on top.
 */
package app.order3

import com.redrobin.appstore.R
import androidx.navigation.NavController

fun NavController.popToMainMenu() {
    popBackStack(R.id.nav_product_details, true)
    popBackStack(R.id.nav_product_list, true)
    while (true) {
        val cur = getCurrentDestination() ?: break
        if (cur.getId() != R.id.nav_menu) break

        val back = getPreviousBackStackEntry() ?: break
        val isMenu = back.getDestination()?.getId() == R.id.nav_menu
        if (!isMenu) break
        popBackStack()
    }
}
