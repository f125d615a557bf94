/*
 * Binds a fragment to DashboardConfigFragmentHelper with a newly built default DashboardConfig.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.fragment.app.Fragment
import com.seltatix.stock.ui.dashboard.DashboardConfig
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper

class DefaultDashboardConfigHelper(fragment: Fragment) :
    DashboardConfigFragmentHelper(fragment, DashboardConfig()) {
}
