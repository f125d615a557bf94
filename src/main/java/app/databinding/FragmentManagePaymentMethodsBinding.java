package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.redrobin.appstore.R;

/**
 * Binding for fragment_manage_payment_methods: the pull-to-refresh root, the list inside its
 * content view, and the view shown when the list is empty.
 */
public final class FragmentManagePaymentMethodsBinding implements androidx.viewbinding.ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final SwipeRefreshLayout swipeRefresh;

  public final View contentView;

  public final RecyclerView recyclerView;

  public final View emptyView;

  private FragmentManagePaymentMethodsBinding(SwipeRefreshLayout rootView, View contentView,
      RecyclerView recyclerView, View emptyView) {
    this.rootView = rootView;
    this.swipeRefresh = rootView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentManagePaymentMethodsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      View contentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.emptyView;
      View emptyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      return new FragmentManagePaymentMethodsBinding((SwipeRefreshLayout) rootView, contentView,
          recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentManagePaymentMethodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
