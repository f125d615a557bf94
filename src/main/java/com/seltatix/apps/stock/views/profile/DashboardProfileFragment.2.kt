package com.seltatix.apps.stock.views.profile

import com.seltatix.apps.stock.DrabeLioApplication
import pm.n0_2

class DashboardProfileFragment {

    private class SignOutAction : suspend (n0_2) -> Unit {
        override suspend fun invoke(coroutineScope: n0_2) {
            DrabeLioApplication.secretRevealer.auth.signOut();
        }
    }

    /**
     * Starts a new order through the fragment's navigation listener when invoked.
     */
    private class NavigationAction(private val fragment: DashboardProfileFragment) : () -> Unit {
        override fun invoke() {
            fragment.navigationListener.onStartOrder();
        }
    }
}
