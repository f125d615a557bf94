package com.seltatix.apps.stock.views.dashboard;

public final class DashboardViewModelClassName {
  /** The class name of the view model. */
  public static String getViewModelClassName() {
    // The fully qualified name is a literal, so moving or renaming DashboardViewModel requires
    // updating it here.
    return "com.seltatix.apps.stock.views.dashboard.DashboardViewModel";
  }
}
