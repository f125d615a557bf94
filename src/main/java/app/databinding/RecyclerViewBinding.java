/*
 * Binds a layout whose FrameLayout root holds a RecyclerView. bind exposes the root twice, as
 * container and through getRoot, and requires only the recyclerView child. There is no inflate
 * method, so callers supply an already-inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final RecyclerView recyclerView;

  private RecyclerViewBinding(FrameLayout rootView, FrameLayout container,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public static RecyclerViewBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the missing-view check.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerViewBinding((FrameLayout) rootView, container, recyclerView);
    }
    // The only id that can reach this point is R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
