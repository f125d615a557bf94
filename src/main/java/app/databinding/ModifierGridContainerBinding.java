/*
 * View binding for a modifier grid container: a linear layout root with an inner linear layout, a
 * recycler view for grid items, a separator image and a spacing view. Callers either inflate the
 * modifier_grid_container layout, which hands the new tree to bind, or call bind on a tree they
 * already have. bind resolves the four children in order and stops at the first missing one, so a
 * returned object has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModifierGridContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a view of any type with this id passes the lookup.
   */
  @NonNull
  public final View bottomSpacingView;

  @NonNull
  public final LinearLayout gridContainerLayout;

  @NonNull
  public final RecyclerView gridItemsRecyclerView;

  @NonNull
  public final ImageView modifierGridSeparator;

  private ModifierGridContainerBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpacingView, @NonNull LinearLayout gridContainerLayout,
      @NonNull RecyclerView gridItemsRecyclerView, @NonNull ImageView modifierGridSeparator) {
    this.rootView = rootView;
    this.bottomSpacingView = bottomSpacingView;
    this.gridContainerLayout = gridContainerLayout;
    this.gridItemsRecyclerView = gridItemsRecyclerView;
    this.modifierGridSeparator = modifierGridSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifierGridContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.modifier_grid_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifierGridContainerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.bottomSpacingView;
      // Lookups run in a fixed order, and changing that order changes which id is reported when
      // several children are absent.
      View bottomSpacingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacingView == null) {
        break missingId;
      }

      id = R.id.gridContainerLayout;
      LinearLayout gridContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridContainerLayout == null) {
        break missingId;
      }

      id = R.id.gridItemsRecyclerView;
      RecyclerView gridItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridItemsRecyclerView == null) {
        break missingId;
      }

      // The id uses the layout's snake_case name while the field is camelCase, so search the
      // layout by the id, not by the field name.
      id = R.id.modifier_grid_separator;
      ImageView modifierGridSeparator = ViewBindings.findChildViewById(rootView, id);
      if (modifierGridSeparator == null) {
        break missingId;
      }

      // Casting to LinearLayout throws if bind receives a root of any other type.
      return new ModifierGridContainerBinding((LinearLayout) rootView, bottomSpacingView,
          gridContainerLayout, gridItemsRecyclerView, modifierGridSeparator);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. For
    // example, the name ends in id/gridItemsRecyclerView if the recycler view was the first absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
