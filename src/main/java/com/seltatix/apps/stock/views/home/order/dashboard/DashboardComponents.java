package com.seltatix.apps.stock.views.home.order.dashboard;

import navigation.GlobalDirections;

public class DashboardComponents
{
	/**
	 * This delegates to GlobalDirections.dashboardReorder for the dashboard's reorder action.
	 */
	public static GlobalDirections.DashboardReorderAction getComponent()
	{
		return GlobalDirections.dashboardReorder();
	}
}
