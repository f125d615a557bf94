/*
 * Wraps the reorder fragment layout, rooted in a ConstraintLayout, and exposes a TabLayout and a
 * ViewPager. Either inflate overload builds the tree and hands its root to bind. bind finds the
 * tab layout and then the pager, and constructs the binding only when both exist; otherwise a
 * NullPointerException names the absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.redrobin.appstore.R;

public final class ReorderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout reorderTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ReorderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout reorderTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.reorderTabLayout = reorderTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params;
    // the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the inflater still returns the inflated root rather than the
    // parent, and bind needs that root for its lookups and cast.
    View root = inflater.inflate(R.layout.fragment_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = com.redrobin.appstore.R.id.reorderTabLayout;
      TabLayout reorderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderTabLayout == null) {
        break missingId;
      }

      // The pager's layout id is view_pager, unlike the field name viewPager, so a rename on
      // either side must keep this line in step.
      id = com.redrobin.appstore.R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a non-ConstraintLayout root holding
      // both children throws ClassCastException here.
      return new ReorderFragmentBinding((ConstraintLayout) rootView, reorderTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
