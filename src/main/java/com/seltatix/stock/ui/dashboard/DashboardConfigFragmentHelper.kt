/*
 * Sends a fragment's DashboardConfig to its hosting activity each time the observed lifecycle
 * reaches ON_START, so the dashboard chrome is applied again whenever the fragment restarts.
 */
package com.seltatix.stock.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import host.DashboardHost
import logging.Logger

open class DashboardConfigFragmentHelper(
    private val fragment: Fragment,
    private var dashboardConfig: DashboardConfig
) : LifecycleObserver {
    /**
     * The safe cast skips the update when the fragment is detached and its activity is null, or
     * when the activity does not implement DashboardHost.
     */
    private fun updateState(dashboardConfig: DashboardConfig) {
        Logger.log("updateState($fragment, $dashboardConfig)")
        (fragment.activity as? DashboardHost)?.updateState(dashboardConfig)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        updateState(this.dashboardConfig)
    }
}
