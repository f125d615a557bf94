/*
 * Wraps the item_pay_in_store layout, whose root is a ToolkitToggleLayout, and exposes its single
 * radio button. inflate builds the view tree and bind looks the button up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitToggleLayout;

public final class PayInStoreItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ToolkitToggleLayout rootView;

  @NonNull
  public final AppCompatRadioButton toggleButton;

  private PayInStoreItemBinding(@NonNull ToolkitToggleLayout rootView,
      @NonNull AppCompatRadioButton toggleButton) {
    this.rootView = rootView;
    this.toggleButton = toggleButton;
  }

  @NonNull
  public ToolkitToggleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees only the new tree. When attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_pay_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInStoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggleButton;
      AppCompatRadioButton toggleButton = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        // Leaving the block skips the return, so the code below turns the value still in id into a
        // resource name for the exception.
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ToolkitToggleLayout.
      return new PayInStoreItemBinding((ToolkitToggleLayout) rootView, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
