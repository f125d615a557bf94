/*
 * Gives typed access to the allergies_agreement_item layout, a LinearLayout root with a radio
 * button, two text views, a divider, a radio-button container and a nested clear-selections item.
 * inflate builds the view tree and then hands it to bind, so both ways in end in the same lookup
 * path. bind resolves each required child by ID in a fixed order, wraps the clear-selections
 * container in its own nested binding, and only then builds the holder. If any child is absent,
 * bind throws before a holder exists, so callers never get a binding with null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class AllergiesAgreementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton agreementRadioButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final View allergiesDivider;

  /**
   * This is a nested binding, not a raw view. bind finds the clear_selections_container view and
   * passes it to ClearSelectionsButtonItemBinding.bind, and this field keeps the result.
   */
  @NonNull
  public final ClearSelectionsButtonItemBinding clearSelectionsContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout radioButtonContainer;

  private AllergiesAgreementItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton agreementRadioButton, @NonNull TextView agreementText,
      @NonNull View allergiesDivider, @NonNull ClearSelectionsButtonItemBinding clearSelectionsContainer,
      @NonNull TextView descriptionText, @NonNull LinearLayout radioButtonContainer) {
    this.rootView = rootView;
    this.agreementRadioButton = agreementRadioButton;
    this.agreementText = agreementText;
    this.allergiesDivider = allergiesDivider;
    this.clearSelectionsContainer = clearSelectionsContainer;
    this.descriptionText = descriptionText;
    this.radioButtonContainer = radioButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergiesAgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters, while
    // attaching is left to the explicit addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.allergies_agreement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergiesAgreementItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw with id still holding the ID that failed. The lookups run in field
    // order, so when several views are absent only the first one is reported.
    missingId: {
      id = R.id.agreementRadioButton;
      RadioButton agreementRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementRadioButton == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.allergiesDivider;
      View allergiesDivider = ViewBindings.findChildViewById(rootView, id);
      if (allergiesDivider == null) {
        break missingId;
      }

      id = R.id.clear_selections_container;
      View clearSelectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearSelectionsContainer == null) {
        break missingId;
      }
      ClearSelectionsButtonItemBinding binding_clearSelectionsContainer = ClearSelectionsButtonItemBinding.bind(clearSelectionsContainer);

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.radioButtonContainer;
      LinearLayout radioButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new AllergiesAgreementItemBinding((LinearLayout) rootView, agreementRadioButton,
          agreementText, allergiesDivider, binding_clearSelectionsContainer, descriptionText,
          radioButtonContainer);
    }
    // Example: if agreementText is absent, id is still R.id.agreementText when control reaches
    // this line. getResourceName then turns it into the full package:id/agreementText name, which
    // the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
