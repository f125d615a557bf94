package com.seltatix.apps.stock.views.profile

import com.seltatix.apps.stock.DrabeLioApplication
import kotlinx.coroutines.CoroutineScope

class DashboardProfileFragment {

    private class SignOutAction : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(coroutineScope: CoroutineScope) {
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
