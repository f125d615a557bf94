package com.seltatix.apps.stock.views.home.order.dashboard;

import app.di.NavDirections;

public class DashboardComponents
{
	/**
	 * This delegates to NavDirections.dashboardReorder for the dashboard's reorder action.
	 */
	public static NavDirections.DashboardReorderAction getComponent()
	{
		return NavDirections.dashboardReorder();
	}
}
