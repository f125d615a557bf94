package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding over three included layouts, each wrapped in its own nested binding.
 */
public final class CheckoutIncludesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BlackoutIncludeBinding blackoutInclude;

  @NonNull
  public final GuestCheckoutIncludeBinding guestInclude;

  @NonNull
  public final UserCheckoutIncludeBinding userInclude;

  private CheckoutIncludesBinding(@NonNull ConstraintLayout root,
      @NonNull BlackoutIncludeBinding blackoutInclude,
      @NonNull GuestCheckoutIncludeBinding guestInclude,
      @NonNull UserCheckoutIncludeBinding userInclude) {
    this.root = root;
    this.blackoutInclude = blackoutInclude;
    this.guestInclude = guestInclude;
    this.userInclude = userInclude;
  }

  /**
   * Each include is bound as soon as it is found. A view missing inside an include therefore
   * throws from that nested bind before later includes are checked. The root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static CheckoutIncludesBinding bind(@NonNull View rootView) {
    // Tracks the include being looked up so the message names the missing one.
    int id;
    missingId: {
      id = R.id.blackout_include;
      View blackoutInclude = ViewBindings.findChildViewById(rootView, R.id.blackout_include);
      if (blackoutInclude == null) {
        break missingId;
      }
      BlackoutIncludeBinding binding_blackoutInclude = BlackoutIncludeBinding.bind(blackoutInclude);

      id = R.id.guest_include;
      View guestInclude = ViewBindings.findChildViewById(rootView, R.id.guest_include);
      if (guestInclude == null) {
        break missingId;
      }
      GuestCheckoutIncludeBinding binding_guestInclude = GuestCheckoutIncludeBinding.bind(guestInclude);

      id = R.id.user_include;
      View userInclude = ViewBindings.findChildViewById(rootView, R.id.user_include);
      if (userInclude == null) {
        break missingId;
      }
      UserCheckoutIncludeBinding binding_userInclude = UserCheckoutIncludeBinding.bind(userInclude);

      return new CheckoutIncludesBinding((ConstraintLayout) rootView, binding_blackoutInclude,
          binding_guestInclude, binding_userInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
