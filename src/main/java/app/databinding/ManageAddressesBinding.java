/*
 * View-binding holder for the manage-addresses activity layout. inflate inflates the layout and
 * passes the root to bind, which looks up four child views by id and keeps them together with the
 * root. If any of those views is missing, binding stops and throws an exception that names the
 * resource, so a returned instance has all five references non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.EmptyStateView;

public final class ManageAddressesBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout addressLayout;

  public final EmptyStateView emptyState;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private ManageAddressesBinding(LinearLayout rootView,
      LinearLayout addressLayout, EmptyStateView emptyState,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its id in id, so breaking out of the labelled block leaves id holding
   * the first view that was not found. For example, if emptyState is absent, addressLayout was
   * found and the message names R.id.emptyState. The root is cast to LinearLayout, so a root of
   * any other type throws ClassCastException.
   */
  public static ManageAddressesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addressLayout;
      LinearLayout addressLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.emptyState;
      EmptyStateView emptyState = (EmptyStateView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refreshLayout field is read from the swipeRefreshLayout id.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ManageAddressesBinding((LinearLayout) rootView, addressLayout, emptyState,
          recyclerView, refreshLayout);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ManageAddressesBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ManageAddressesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root as the layout's
    // own root, which is what bind expects. A non-null parent still supplies layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_manage_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ManageAddressesBinding.bind(root);
  }
}
