/*
 * Binds an already inflated vehicle form whose root is a CardView. It exposes the close button,
 * curbside header and subtitle, save button, and the make, model and color inputs with their
 * containers. There is no inflate method, so callers inflate the layout elsewhere and pass its
 * root to bind. bind searches for the ten children in a fixed order and builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class VehicleFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout curbsideHeader;

  @NonNull
  public final TextView curbsideSubtitle;

  @NonNull
  public final DrabeLioButton saveButton;

  @NonNull
  public final ToolkitInputEditText vehicleColor;

  @NonNull
  public final ToolkitTextInputLayout vehicleColorContainer;

  @NonNull
  public final ToolkitInputEditText vehicleMake;

  @NonNull
  public final ToolkitTextInputLayout vehicleMakeContainer;

  @NonNull
  public final ToolkitInputEditText vehicleModel;

  @NonNull
  public final ToolkitTextInputLayout vehicleModelContainer;

  private VehicleFormBinding(@NonNull CardView root, @NonNull AppCompatImageView closeButton,
      @NonNull ConstraintLayout curbsideHeader, @NonNull TextView curbsideSubtitle,
      @NonNull DrabeLioButton saveButton, @NonNull ToolkitInputEditText vehicleColor,
      @NonNull ToolkitTextInputLayout vehicleColorContainer,
      @NonNull ToolkitInputEditText vehicleMake,
      @NonNull ToolkitTextInputLayout vehicleMakeContainer,
      @NonNull ToolkitInputEditText vehicleModel,
      @NonNull ToolkitTextInputLayout vehicleModelContainer) {
    this.root = root;
    this.closeButton = closeButton;
    this.curbsideHeader = curbsideHeader;
    this.curbsideSubtitle = curbsideSubtitle;
    this.saveButton = saveButton;
    this.vehicleColor = vehicleColor;
    this.vehicleColorContainer = vehicleColorContainer;
    this.vehicleMake = vehicleMake;
    this.vehicleMakeContainer = vehicleMakeContainer;
    this.vehicleModel = vehicleModel;
    this.vehicleModelContainer = vehicleModelContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static VehicleFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a view is absent and the block is left, id
    // names that view and nothing after it is searched.
    missingId: {
      // closeButton is found under R.id.closeBtn, so an error for it names closeBtn.
      id = R.id.closeBtn;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.curbsideHeader;
      ConstraintLayout curbsideHeader = ViewBindings.findChildViewById(rootView, R.id.curbsideHeader);
      if (curbsideHeader == null) {
        break missingId;
      }

      id = R.id.curbsideSubtitle;
      TextView curbsideSubtitle = ViewBindings.findChildViewById(rootView, R.id.curbsideSubtitle);
      if (curbsideSubtitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      DrabeLioButton saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.vehicleColor;
      // Each input and its container are separate views with separate IDs, and both must be
      // present; the edit text is looked up before its container.
      ToolkitInputEditText vehicleColor = ViewBindings.findChildViewById(rootView, R.id.vehicleColor);
      if (vehicleColor == null) {
        break missingId;
      }

      id = R.id.vehicleColorContainer;
      // The declared type is enforced by the cast at assignment, so a view under this ID that is
      // not a ToolkitTextInputLayout throws ClassCastException, not the missing-view exception.
      ToolkitTextInputLayout vehicleColorContainer = ViewBindings.findChildViewById(rootView, R.id.vehicleColorContainer);
      if (vehicleColorContainer == null) {
        break missingId;
      }

      id = R.id.vehicleMake;
      ToolkitInputEditText vehicleMake = ViewBindings.findChildViewById(rootView, R.id.vehicleMake);
      if (vehicleMake == null) {
        break missingId;
      }

      id = R.id.vehicleMakeContainer;
      ToolkitTextInputLayout vehicleMakeContainer = ViewBindings.findChildViewById(rootView, R.id.vehicleMakeContainer);
      if (vehicleMakeContainer == null) {
        break missingId;
      }

      id = R.id.vehicleModel;
      ToolkitInputEditText vehicleModel = ViewBindings.findChildViewById(rootView, R.id.vehicleModel);
      if (vehicleModel == null) {
        break missingId;
      }

      id = R.id.vehicleModelContainer;
      ToolkitTextInputLayout vehicleModelContainer = ViewBindings.findChildViewById(rootView, R.id.vehicleModelContainer);
      if (vehicleModelContainer == null) {
        break missingId;
      }

      // The root is cast to CardView, so a different root type throws ClassCastException even
      // after every child was found.
      return new VehicleFormBinding((CardView) rootView, closeButton, curbsideHeader,
          curbsideSubtitle, saveButton, vehicleColor, vehicleColorContainer, vehicleMake,
          vehicleMakeContainer, vehicleModel, vehicleModelContainer);
    }
    // For example, with everything up to vehicleMake present but vehicleMakeContainer absent, id
    // is R.id.vehicleMakeContainer and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
