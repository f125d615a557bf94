/*
 * Turns a dashboard order event into a UI action: an error shows a message dialog, NoOrderStatus
 * opens the menu, OpenBasketFromRecents opens the basket, and an empty item does nothing. Before
 * dispatching, it looks up the activity's current navigation destination only to log it, and that
 * lookup never throws into the caller.
 */
package com.seltatix.apps.stock.views.dashboard

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.redrobin.appstore.R
import com.seltatix.olosdk.Exception.StoreNotAvailableException
import app.ui5.DialogUtils
import logging.Logger
import navigation.GlobalDirections

object DashboardEventHandler
{
    private fun currentDestinationName(activity: Activity):String
    {
        return try
        {
            // findNavController throws when no NavController is attached to that view, which the
            // catch turns into a placeholder; a null destination prints as the text null.
            val navController = Navigation.findNavController(activity, R.id.fragmentNavigationHost)
            navController.currentDestination.toString()
        }
        catch(e: Exception)
        {
            "NO NavController"
        }
    }

    private fun showError(activity: Activity, throwable: Throwable)
    {
        // Store-unavailable errors get a formatted message naming the store; any other throwable
        // shows its own message, which may be null.
        if(throwable is StoreNotAvailableException)
            DialogUtils.createMessageDialog(activity, activity.getString(R.string.start_order_store_unavailable_error, throwable.store.name))
        else
            DialogUtils.createMessageDialog(activity, throwable.message)
    }

    fun handleEvent(activity: Activity, navController: NavController, event: DashboardOrderStatus)
    {
        // Used only in the debug log below; navigation itself goes through the navController
        // argument.
        val currentDestination = currentDestinationName(activity)

        Logger.log.debug("handleEvent($activity, $event) currentDestination = $currentDestination")

        when(event)
        {
            is ErrorOrderStatus       ->
            {
                showError(activity, event.throwable)
            }

            is NoOrderStatus          ->
            {
                // StartOrderViewModel posts NoOrderStatus after it sets a takeout or delivery
                // basket, so the user continues to the menu.
                navController.navigate(GlobalDirections.openMenu())
            }

            is OpenBasketFromRecents -> run { navController.navigate(GlobalDirections.openBasketFromRecents()) }

            is EmptyDashboardItem     -> Unit
        }
    }
}
