package host

import androidx.navigation.NavController
import com.seltatix.stock.ui.dashboard.DashboardConfig

/**
 * The dashboard activity as its fragments see it: its navigation controller, and the toolbar,
 * bottom bar and status bar state that each fragment's DashboardConfig asks for.
 */
interface DashboardHost {
    val navController: NavController

    fun updateState(dashboardConfig: DashboardConfig)
}
