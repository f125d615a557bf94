package com.seltatix.apps.stock.views.dashboard;

import bl.d_2;

import om.a_2;

public final class DashboardViewModelKeys implements a_2 {
  public static String getViewModelKey() {
    // The key is computed from the class-name string, so it changes whenever that string changes.
    return d_2.d(DashboardViewModelClassName.getViewModelClassName());
  }
}
