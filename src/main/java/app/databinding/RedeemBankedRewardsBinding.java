/*
 * Binds fragment_redeem_banked_rewards, whose root is a LinearLayout. It exposes a
 * ConstraintLayout, a redeem button, an editable count field, decrement and increment buttons and
 * a header text. bind finds the six children in a fixed order; the first missing one stops the
 * search, and its resource name goes into a NullPointerException. inflate only creates the tree
 * and leaves all lookups to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

public final class RedeemBankedRewardsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final DrabeLioButton redeemRewardsButton;

  /**
   * Typed as EditText, so its content is editable, unlike the plain TextView header.
   */
  @NonNull
  public final EditText redeemRewardsCountTextView;

  @NonNull
  public final ImageButton redeemRewardsDecrementButton;

  @NonNull
  public final ImageButton redeemRewardsIncrementButton;

  /**
   * Found under the id textView26; the name rewardsHeaderText does not appear in the layout.
   */
  @NonNull
  public final TextView rewardsHeaderText;

  private RedeemBankedRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull DrabeLioButton redeemRewardsButton,
      @NonNull EditText redeemRewardsCountTextView,
      @NonNull ImageButton redeemRewardsDecrementButton,
      @NonNull ImageButton redeemRewardsIncrementButton, @NonNull TextView rewardsHeaderText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.redeemRewardsButton = redeemRewardsButton;
    this.redeemRewardsCountTextView = redeemRewardsCountTextView;
    this.redeemRewardsDecrementButton = redeemRewardsDecrementButton;
    this.redeemRewardsIncrementButton = redeemRewardsIncrementButton;
    this.rewardsHeaderText = rewardsHeaderText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemBankedRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_redeem_banked_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemBankedRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a failed check breaks out with that id. For
    // example, a layout lacking only the increment button reports that id after the first four
    // views were found.
    missingId: {
      id = R.id.frameLayout;
      ConstraintLayout frameLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.redeemRewardsButton;
      DrabeLioButton redeemRewardsButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsButton == null) {
        break missingId;
      }

      // This id uses underscores while the field is camel case, so search the layout for
      // redeem_rewards_count_text_view.
      id = R.id.redeem_rewards_count_text_view;
      EditText redeemRewardsCountTextView = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsCountTextView == null) {
        break missingId;
      }

      id = R.id.redeemRewardsDecrementButton;
      ImageButton redeemRewardsDecrementButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsDecrementButton == null) {
        break missingId;
      }

      id = R.id.redeemRewardsIncrementButton;
      ImageButton redeemRewardsIncrementButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redeemRewardsIncrementButton == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView rewardsHeaderText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rewardsHeaderText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new RedeemBankedRewardsBinding((LinearLayout) rootView, frameLayout,
          redeemRewardsButton, redeemRewardsCountTextView, redeemRewardsDecrementButton,
          redeemRewardsIncrementButton, rewardsHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
