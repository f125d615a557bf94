/*
 * Gives typed access to app_header_profile_item. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and then bind finds the single DrabeLioTextView child by ID.
 * bind throws if that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

/**
 * Holds app_header_profile_item, a RelativeLayout root with one DrabeLioTextView child.
 */
public final class AppHeaderProfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrabeLioTextView textView;

  private AppHeaderProfileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DrabeLioTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHeaderProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_header_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHeaderProfileItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    // If the lookup fails, control breaks to the throw below with id set to R.id.textView. The
    // exception message then names that resource.
    missingId: {
      id = R.id.textView;
      DrabeLioTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, which matches the type returned by
      // getRoot.
      return new AppHeaderProfileItemBinding((RelativeLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
