/*
 * Wraps a profile row made of a switch and two text views under a constraint-layout root. inflate
 * creates the row detached, adds it to the parent if asked, and passes it to bind. bind looks up
 * the three children in order and throws on the first absent one, so every instance holds non-null
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

@SuppressWarnings("unused")
public final class SwitchProfileItemBinding implements ViewBinding {
  /**
   * Named root, unlike the bind parameter. It must be a ConstraintLayout, since bind casts to that
   * type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchCompat mainSwitch;

  @NonNull
  public final DrabeLioTextView primaryText;

  @NonNull
  public final DrabeLioTextView secondaryText;

  private SwitchProfileItemBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat mainSwitch,
      @NonNull DrabeLioTextView primaryText, @NonNull DrabeLioTextView secondaryText) {
    this.root = root;
    this.mainSwitch = mainSwitch;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchProfileItemBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.mainSwitch;
      SwitchCompat mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      // The ids primaryTv and secondaryTv fill fields named primaryText and secondaryText, so
      // renaming an id in the layout means editing these lookups.
      id = R.id.primaryTv;
      DrabeLioTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryTv;
      DrabeLioTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Example: if the switch and primaryTv are found but secondaryTv is absent, id holds
      // R.id.secondaryTv at the break, and the exception names that resource.
      return new SwitchProfileItemBinding((ConstraintLayout) rootView, mainSwitch, primaryText,
          secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwitchProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind gets the row, not the parent. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.app_switch_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
