/*
 * Maps ordering-flow destination ids to dashboard destination ids: five menu-through-checkout
 * screens go to the order dashboard, and the reorder screen goes to home.
 */
package com.seltatix.apps.stock.views.dashboard

import com.redrobin.appstore.R

val navTargets = mapOf(

    R.id.nav_menu to R.id.nav_dashboard_order,
    R.id.nav_product_list to R.id.nav_dashboard_order,
    R.id.nav_basket to R.id.nav_dashboard_order,
    R.id.nav_checkout to R.id.nav_dashboard_order,
    R.id.nav_product_details_page to R.id.nav_dashboard_order,
    R.id.reorderFragment to R.id.nav_dashboard_home
)
