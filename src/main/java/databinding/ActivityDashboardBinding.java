package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.redrobin.appstore.R;
import com.seltatix.apps.stock.widgets.AppDrawerMenuView;

import app.databinding.AppToolbarBinding;

/**
 * Holds the views of activity_dashboard: the drawer layout at the root, the status-bar view, the
 * included toolbar, the bottom navigation bar and the drawer menu.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView dashboardBottomNavigationBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppDrawerMenuView drawerMenu;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final AppToolbarBinding toolbarContainer;

  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView dashboardBottomNavigationBar, @NonNull DrawerLayout drawerLayout,
      @NonNull AppDrawerMenuView drawerMenu, @NonNull View statusBarView,
      @NonNull AppToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.dashboardBottomNavigationBar = dashboardBottomNavigationBar;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.statusBarView = statusBarView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.dashboardBottomNavigationBar;
      BottomNavigationView dashboardBottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBottomNavigationBar == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerMenu;
      AppDrawerMenuView drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbarContainer = AppToolbarBinding.bind(toolbarContainer);

      return new ActivityDashboardBinding((DrawerLayout) rootView, dashboardBottomNavigationBar,
          drawerLayout, drawerMenu, statusBarView, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
