/*
 * Gives typed access to the account-history fragment layout. inflate builds the view tree and
 * passes its root to bind. bind looks up the single required child, a RecyclerView, and wraps root
 * and child in a new instance. The root is also stored as the container field, so container and
 * getRoot() return the same FrameLayout. If the child is absent, a NullPointerException names its
 * id instead of a half-filled binding being returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class AccountHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private AccountHistoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the call still returns
    // the inflated root. With true the inflater would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_account_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHistoryFragmentBinding bind(@NonNull View rootView) {
    // The root must itself be a FrameLayout, or this cast throws ClassCastException before any
    // lookup runs.
    FrameLayout container = (FrameLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = com.redrobin.appstore.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AccountHistoryFragmentBinding((FrameLayout) rootView, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
