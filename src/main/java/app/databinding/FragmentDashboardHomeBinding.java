/*
 * Binds an already inflated dashboard home view, since there is no inflate method. Each include is
 * found by ID among the root's children and is wrapped right away by its own binding's bind,
 * before the next include is searched. Lookups run in the order blackout, guest, user. The first
 * missing include, or any exception from a nested bind, ends the call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for fragment_dashboard_home: the guest, signed-in and blackout layouts, each an
 * include with its own nested binding.
 */
public final class FragmentDashboardHomeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BlackoutIncludeBinding blackoutInclude;

  @NonNull
  public final GuestHeaderBinding guestInclude;

  @NonNull
  public final RewardsProfileBinding userInclude;

  private FragmentDashboardHomeBinding(@NonNull ConstraintLayout root,
      @NonNull BlackoutIncludeBinding blackoutInclude,
      @NonNull GuestHeaderBinding guestInclude,
      @NonNull RewardsProfileBinding userInclude) {
    this.root = root;
    this.blackoutInclude = blackoutInclude;
    this.guestInclude = guestInclude;
    this.userInclude = userInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDashboardHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blackout_include;
      View blackoutInclude = ViewBindings.findChildViewById(rootView, R.id.blackout_include);
      if (blackoutInclude == null) {
        break missingId;
      }
      // The nested bind sits outside the missingId handling, so anything it throws reaches the
      // caller directly, before guest_include is looked up.
      BlackoutIncludeBinding binding_blackoutInclude = BlackoutIncludeBinding.bind(blackoutInclude);

      id = R.id.guest_include;
      View guestInclude = ViewBindings.findChildViewById(rootView, R.id.guest_include);
      if (guestInclude == null) {
        break missingId;
      }
      GuestHeaderBinding binding_guestInclude = GuestHeaderBinding.bind(guestInclude);

      id = R.id.user_include;
      View userInclude = ViewBindings.findChildViewById(rootView, R.id.user_include);
      if (userInclude == null) {
        break missingId;
      }
      RewardsProfileBinding binding_userInclude = RewardsProfileBinding.bind(userInclude);

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentDashboardHomeBinding((ConstraintLayout) rootView, binding_blackoutInclude,
          binding_guestInclude, binding_userInclude);
    }
    // After a break, id still holds the include ID that was last tried: R.id.guest_include, for
    // example, when blackout was found but guest was not. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
