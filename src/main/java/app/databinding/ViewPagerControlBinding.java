/*
 * Binds the indicator list of view_view_pager_control, which is inflated straight into a
 * caller-supplied parent rather than as a standalone view. inflate adds the layout's views to
 * parent and then binds parent itself, so getRoot returns that parent and indicatorList is found
 * among its children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPagerControlBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecyclerView indicatorList;

  private ViewPagerControlBinding(@NonNull View root, @NonNull RecyclerView indicatorList) {
    this.root = root;
    this.indicatorList = indicatorList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewPagerControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the result to the given root, so no
    // separate addView is needed, and parent is required.
    inflater.inflate(R.layout.view_view_pager_control, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPagerControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorList;
      RecyclerView indicatorList = ViewBindings.findChildViewById(rootView, R.id.indicatorList);
      if (indicatorList == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View can serve as the root.
      return new ViewPagerControlBinding(rootView, indicatorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
