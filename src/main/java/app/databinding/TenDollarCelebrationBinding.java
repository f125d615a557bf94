/*
 * Binds dialog_ten_dollar_celebration, a FrameLayout root holding images, text views, a card, a
 * button and an underlined terms link. bind checks ten required children one after another and
 * throws a NullPointerException naming the first absent id. Otherwise all ten, plus the root, go
 * to the private constructor. Several fields differ from their layout ids, so match them through
 * bind rather than by name.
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
import androidx.cardview.widget.CardView;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class TenDollarCelebrationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView centerCoinImage;

  /**
   * An ImageView, not a button type, found under the id closeDialog.
   */
  @NonNull
  public final ImageView closeDialogButton;

  @NonNull
  public final TextView congratulationsText;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final ImageView leftBalloonImage;

  @NonNull
  public final ImageView rightBalloonImage;

  @NonNull
  public final ToolkitUnderlinedTextView seeTermsLink;

  @NonNull
  public final DrabeLioButton startOrderButton;

  @NonNull
  public final CardView tenDollarCardView;

  @NonNull
  public final TextView youUnlockedText;

  private TenDollarCelebrationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView centerCoinImage, @NonNull ImageView closeDialogButton,
      @NonNull TextView congratulationsText, @NonNull TextView instructionText,
      @NonNull ImageView leftBalloonImage, @NonNull ImageView rightBalloonImage,
      @NonNull ToolkitUnderlinedTextView seeTermsLink, @NonNull DrabeLioButton startOrderButton,
      @NonNull CardView tenDollarCardView, @NonNull TextView youUnlockedText) {
    this.rootView = rootView;
    this.centerCoinImage = centerCoinImage;
    this.closeDialogButton = closeDialogButton;
    this.congratulationsText = congratulationsText;
    this.instructionText = instructionText;
    this.leftBalloonImage = leftBalloonImage;
    this.rightBalloonImage = rightBalloonImage;
    this.seeTermsLink = seeTermsLink;
    this.startOrderButton = startOrderButton;
    this.tenDollarCardView = tenDollarCardView;
    this.youUnlockedText = youUnlockedText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenDollarCelebrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_ten_dollar_celebration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenDollarCelebrationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the message after the block names the
    // failing view. With centerCoin and closeDialog both absent, only centerCoin is reported.
    missingId: {
      // Layout id centerCoin feeds the field centerCoinImage.
      id = R.id.centerCoin;
      ImageView centerCoinImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerCoinImage == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      ImageView closeDialogButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.congratulationsText;
      TextView congratulationsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (congratulationsText == null) {
        break missingId;
      }

      id = R.id.instructionText;
      TextView instructionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      // leftBalloon here and rightBalloon below map to leftBalloonImage and rightBalloonImage.
      id = R.id.leftBalloon;
      ImageView leftBalloonImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftBalloonImage == null) {
        break missingId;
      }

      id = R.id.rightBalloon;
      ImageView rightBalloonImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightBalloonImage == null) {
        break missingId;
      }

      id = R.id.seeTermsLink;
      ToolkitUnderlinedTextView seeTermsLink = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seeTermsLink == null) {
        break missingId;
      }

      id = R.id.startOrderButton;
      DrabeLioButton startOrderButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startOrderButton == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is tenDollarCardView.
      id = R.id.ten_dollar_card_view;
      CardView tenDollarCardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tenDollarCardView == null) {
        break missingId;
      }

      id = R.id.youUnlockedText;
      TextView youUnlockedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (youUnlockedText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share the
      // ImageView and TextView types, so a swap would still compile but bind the wrong views.
      return new TenDollarCelebrationBinding((FrameLayout) rootView, centerCoinImage,
          closeDialogButton, congratulationsText, instructionText, leftBalloonImage,
          rightBalloonImage, seeTermsLink, startOrderButton, tenDollarCardView, youUnlockedText);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
