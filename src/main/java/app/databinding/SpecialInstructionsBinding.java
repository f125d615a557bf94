/*
 * View binding for the special instructions section of a product row: a title, a details text and
 * a multiline input layout with its edit text, under a constraint layout root. inflate builds
 * row_product_special_instructions, attaches it to the parent only when asked, and then runs bind
 * on the new root. bind finds the four children by id in declaration order. On success it returns
 * a holder with every field non-null; the first miss stops the search and throws a
 * NullPointerException carrying that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpecialInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolkitTextInputLayout inputLayoutMultiline;

  @NonNull
  public final DrabeLioTextView specialInstructionsDetails;

  @NonNull
  public final ToolkitInputEditText specialInstructionsEditText;

  @NonNull
  public final DrabeLioTextView specialInstructionsTitle;

  private SpecialInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolkitTextInputLayout inputLayoutMultiline,
      @NonNull DrabeLioTextView specialInstructionsDetails,
      @NonNull ToolkitInputEditText specialInstructionsEditText,
      @NonNull DrabeLioTextView specialInstructionsTitle) {
    this.rootView = rootView;
    this.inputLayoutMultiline = inputLayoutMultiline;
    this.specialInstructionsDetails = specialInstructionsDetails;
    this.specialInstructionsEditText = specialInstructionsEditText;
    this.specialInstructionsTitle = specialInstructionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so any attaching happens explicitly below, with the parent's
    // layout params already applied.
    View root = inflater.inflate(R.layout.row_product_special_instructions, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but with attachToParent true a null parent makes this line
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialInstructionsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.inputLayoutMultiline;
      // The input layout is checked first, then the details text, the edit text and the title; the
      // first null decides the reported id.
      ToolkitTextInputLayout inputLayoutMultiline = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMultiline == null) {
        break missingId;
      }

      id = R.id.specialInstructionsDetails;
      DrabeLioTextView specialInstructionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsDetails == null) {
        break missingId;
      }

      id = R.id.specialInstructionsEditText;
      // findChildViewById is generic, so the assignment sets the expected type. A view of another
      // type with this id would make the implicit cast throw ClassCastException instead of being
      // reported as missing.
      ToolkitInputEditText specialInstructionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsEditText == null) {
        break missingId;
      }

      id = R.id.specialInstructionsTitle;
      DrabeLioTextView specialInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws here even if all four
      // children were found.
      return new SpecialInstructionsBinding((ConstraintLayout) rootView, inputLayoutMultiline,
          specialInstructionsDetails, specialInstructionsEditText, specialInstructionsTitle);
    }
    // Example: with every child present except specialInstructionsTitle, id still holds
    // R.id.specialInstructionsTitle, and the message ends in id/specialInstructionsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
