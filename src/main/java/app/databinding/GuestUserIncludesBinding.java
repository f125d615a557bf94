/*
 * Binds an already inflated ConstraintLayout that holds a guest include and a user include,
 * wrapping the guest one in GuestHeaderBinding and the user one in AccountSettingsBinding. The
 * guest include is looked up and bound before the user include is searched, and the first missing
 * ID ends the call with a NullPointerException naming it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBindings;

public final class GuestUserIncludesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GuestHeaderBinding guestInclude;

  @NonNull
  public final AccountSettingsBinding userInclude;

  private GuestUserIncludesBinding(@NonNull ConstraintLayout root,
      @NonNull GuestHeaderBinding guestInclude, @NonNull AccountSettingsBinding userInclude) {
    this.root = root;
    this.guestInclude = guestInclude;
    this.userInclude = userInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuestUserIncludesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guest_include;
      View guestInclude = ViewBindings.findChildViewById(rootView, R.id.guest_include);
      if (guestInclude == null) {
        break missingId;
      }
      // The nested bind sits outside the missingId handling, so anything it throws reaches the
      // caller directly, before user_include is checked.
      GuestHeaderBinding binding_guestInclude = GuestHeaderBinding.bind(guestInclude);

      id = R.id.user_include;
      View userInclude = ViewBindings.findChildViewById(rootView, R.id.user_include);
      if (userInclude == null) {
        break missingId;
      }
      AccountSettingsBinding binding_userInclude = AccountSettingsBinding.bind(userInclude);

      return new GuestUserIncludesBinding((ConstraintLayout) rootView, binding_guestInclude,
          binding_userInclude);
    }
    // id holds whichever include was last tried, so the message names guest_include or
    // user_include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
