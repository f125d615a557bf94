/*
 * View-binding holder for a container layout whose LinearLayout root holds one required
 * RecyclerView. inflate inflates the layout, attaches it if asked, and passes the root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;

public final class ModifierSimpleContainerBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView gridItemsRecyclerView;

  private ModifierSimpleContainerBinding(LinearLayout rootView,
      RecyclerView gridItemsRecyclerView) {
    this.rootView = rootView;
    this.gridItemsRecyclerView = gridItemsRecyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the id if the RecyclerView is not found under rootView. The
   * root must be a LinearLayout or the cast fails.
   */
  public static ModifierSimpleContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.gridItemsRecyclerView;
      RecyclerView gridItemsRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gridItemsRecyclerView == null) {
        break missingId;
      }

      return new ModifierSimpleContainerBinding((LinearLayout) rootView, gridItemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ModifierSimpleContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and attaching happens in the next step.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.modifier_simple_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ModifierSimpleContainerBinding.bind(root);
  }
}
