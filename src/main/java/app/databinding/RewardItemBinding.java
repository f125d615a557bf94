/*
 * Exposes the views of the item_dashboard_reward card under a FrameLayout root: the exclusive
 * badge image, expiry date, card and inner layout, description, details button, icon and title.
 * inflate creates the layout detached, adds it to parent on request and passes it to bind, which
 * looks up each of the eight children by ID in a fixed order. A binding is built only when every
 * lookup succeeds; otherwise bind throws a NullPointerException naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;

import androidx.viewbinding.ViewBindings;

public final class RewardItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView appExclusiveImage;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView rewardDescription;

  @NonNull
  public final AppCompatImageButton rewardDetailsButton;

  @NonNull
  public final AppCompatImageView rewardImageIcon;

  @NonNull
  public final TextView rewardTitle;

  private RewardItemBinding(@NonNull FrameLayout root, @NonNull ImageView appExclusiveImage,
      @NonNull TextView expiryDate, @NonNull CardView mainContainer,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView rewardDescription,
      @NonNull AppCompatImageButton rewardDetailsButton,
      @NonNull AppCompatImageView rewardImageIcon, @NonNull TextView rewardTitle) {
    this.root = root;
    this.appExclusiveImage = appExclusiveImage;
    this.expiryDate = expiryDate;
    this.mainContainer = mainContainer;
    this.mainLayout = mainLayout;
    this.rewardDescription = rewardDescription;
    this.rewardDetailsButton = rewardDetailsButton;
    this.rewardImageIcon = rewardImageIcon;
    this.rewardTitle = rewardTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params without attaching;
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so after a break id names the view that
    // failed, and the views after it are never searched.
    missingId: {
      // appExclusiveImage is found under R.id.appExclusiveLayout, so a missing-view error for it
      // names appExclusiveLayout, not the field.
      id = R.id.appExclusiveLayout;
      ImageView appExclusiveImage = ViewBindings.findChildViewById(rootView, R.id.appExclusiveLayout);
      if (appExclusiveImage == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, R.id.expiryDate);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      // The result is cast to the declared type at assignment, so a view under this ID that is not
      // a CardView throws ClassCastException instead of being reported as missing.
      CardView mainContainer = ViewBindings.findChildViewById(rootView, R.id.mainContainer);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.mainLayout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rewardDescription;
      TextView rewardDescription = ViewBindings.findChildViewById(rootView, R.id.rewardDescription);
      if (rewardDescription == null) {
        break missingId;
      }

      // rewardDetailsButton is found under R.id.rewardDetailsBtn, and that is the name an error
      // message reports.
      id = R.id.rewardDetailsBtn;
      AppCompatImageButton rewardDetailsButton = ViewBindings.findChildViewById(rootView, R.id.rewardDetailsBtn);
      if (rewardDetailsButton == null) {
        break missingId;
      }

      id = R.id.rewardImageIcon;
      AppCompatImageView rewardImageIcon = ViewBindings.findChildViewById(rootView, R.id.rewardImageIcon);
      if (rewardImageIcon == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, R.id.rewardTitle);
      if (rewardTitle == null) {
        break missingId;
      }

      return new RewardItemBinding((FrameLayout) rootView, appExclusiveImage, expiryDate,
          mainContainer, mainLayout, rewardDescription, rewardDetailsButton, rewardImageIcon,
          rewardTitle);
    }
    // For example, if the image and expiryDate are found but mainContainer is not, id holds
    // R.id.mainContainer and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
