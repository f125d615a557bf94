/*
 * Binds the basket loyalty reward row: inflate builds the layout and passes its root to bind,
 * which finds eight child views by id and stores them with the root in final fields. The children
 * include nested containers (a card view and two constraint layouts) as well as the icons, titles
 * and toggle they hold. Each container and each leaf is looked up independently by its own id. A
 * missing id stops bind with a NullPointerException naming that id, and a root of another class
 * fails the final cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class LoyaltyRewardBinding implements ViewBinding {
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final AppCompatImageView appExclusiveIcon;

  @NonNull

  public final ConstraintLayout appExclusiveLayout;

  @NonNull

  public final TextView appExclusiveTitle;

  /**
   * A CardView found by id beneath the root, distinct from rootView even though both wrap parts of
   * the same row.
   */
  @NonNull

  public final CardView mainContainer;

  /**
   * A second ConstraintLayout inside the tree. It is a separate object from the root
   * ConstraintLayout, which is found through getRoot instead.
   */
  @NonNull

  public final ConstraintLayout mainLayout;

  @NonNull

  public final AppCompatImageView rewardImageIcon;

  @NonNull

  public final TextView rewardTitle;

  @NonNull

  public final AppCompatToggleButton toggleButton;

  private LoyaltyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appExclusiveIcon,
      @NonNull ConstraintLayout appExclusiveLayout, @NonNull TextView appExclusiveTitle,
      @NonNull CardView mainContainer, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatImageView rewardImageIcon, @NonNull TextView rewardTitle,
      @NonNull AppCompatToggleButton toggleButton) {
    this.rootView = rootView;
    this.appExclusiveIcon = appExclusiveIcon;
    this.appExclusiveLayout = appExclusiveLayout;
    this.appExclusiveTitle = appExclusiveTitle;
    this.mainContainer = mainContainer;
    this.mainLayout = mainLayout;
    this.rewardImageIcon = rewardImageIcon;
    this.rewardTitle = rewardTitle;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the row's own root. The optional addView
    // afterwards attaches it, and bind always searches that root rather than the parent.
    View root = inflater.inflate(R.layout.basket_loyalty_reward_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyRewardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appExclusiveIcon;
      AppCompatImageView appExclusiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (appExclusiveIcon == null) {
        break missingId;
      }

      // Both the app-exclusive container and its icon and title are required, so a layout variant
      // without this section cannot be bound by this class.
      id = R.id.appExclusiveLayout;
      ConstraintLayout appExclusiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (appExclusiveLayout == null) {
        break missingId;
      }

      id = R.id.appExclusiveTitle;
      TextView appExclusiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (appExclusiveTitle == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      CardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rewardImageIcon;
      AppCompatImageView rewardImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageIcon == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The toggle is required like every other view. Its checked state is not read or set here,
      // only the reference is kept.
      id = R.id.toggleButton;
      AppCompatToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the row's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LoyaltyRewardBinding((ConstraintLayout) rootView, appExclusiveIcon,
          appExclusiveLayout, appExclusiveTitle, mainContainer, mainLayout, rewardImageIcon,
          rewardTitle, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
