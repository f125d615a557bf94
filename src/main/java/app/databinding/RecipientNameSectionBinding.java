/*
 * View binding for the recipient name section of a product row: a header, an optional-field label,
 * and a text input layout wrapping the name edit text, all under a constraint layout root. inflate
 * creates the row from row_product_recipient_name_section and passes it to bind. bind resolves
 * each child by id and either returns a complete holder or throws naming the first missing id.
 * Callers that already have the inflated view can call bind directly; each call does a fresh
 * lookup and returns a new holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecipientNameSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolkitInputEditText recipientNameEditText;

  @NonNull
  public final TextView whoIsThisForHeader;

  @NonNull
  public final ToolkitTextInputLayout whoIsThisForInputLayout;

  @NonNull
  public final TextView whoIsThisForOptionalLabel;

  private RecipientNameSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolkitInputEditText recipientNameEditText, @NonNull TextView whoIsThisForHeader,
      @NonNull ToolkitTextInputLayout whoIsThisForInputLayout,
      @NonNull TextView whoIsThisForOptionalLabel) {
    this.rootView = rootView;
    this.recipientNameEditText = recipientNameEditText;
    this.whoIsThisForHeader = whoIsThisForHeader;
    this.whoIsThisForInputLayout = whoIsThisForInputLayout;
    this.whoIsThisForOptionalLabel = whoIsThisForOptionalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientNameSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even when the view is not attached; passing null leaves the
    // root without them.
    View root = inflater.inflate(R.layout.row_product_recipient_name_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a required child throws here with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static RecipientNameSectionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.recipientNameEditText;
      // The edit text is looked up before its enclosing input layout; both must exist somewhere
      // beneath the root.
      ToolkitInputEditText recipientNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameEditText == null) {
        break missingId;
      }

      id = R.id.whoIsThisForHeader;
      TextView whoIsThisForHeader = ViewBindings.findChildViewById(rootView, id);
      if (whoIsThisForHeader == null) {
        break missingId;
      }

      id = R.id.whoIsThisForInputLayout;
      // Example: if the header exists but this layout does not, id holds
      // R.id.whoIsThisForInputLayout when the block is left, and that is the name reported.
      ToolkitTextInputLayout whoIsThisForInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (whoIsThisForInputLayout == null) {
        break missingId;
      }

      id = R.id.whoIsThisForOptionalLabel;
      TextView whoIsThisForOptionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (whoIsThisForOptionalLabel == null) {
        break missingId;
      }

      // Returns a new holder on every call; nothing is stored on the view itself.
      return new RecipientNameSectionBinding((ConstraintLayout) rootView, recipientNameEditText,
          whoIsThisForHeader, whoIsThisForInputLayout, whoIsThisForOptionalLabel);
    }
    // Reached only through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
