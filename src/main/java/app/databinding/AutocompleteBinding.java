/*
 * Gives typed access to the five required views of the autocomplete layout, so callers do not
 * repeat id lookups. inflate builds the layout from R.layout.fragment_app_autocomplete, attaches
 * it if asked, then passes the root to bind. bind finds each child by id and creates the binding
 * through the private constructor. Every field is final and set once, and getRoot returns the same
 * ConstraintLayout that was inflated or passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class AutocompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolkitTextInputLayout autocompleteEditLayout;

  @NonNull
  public final TextInputEditText autocompleteEditText;

  @NonNull
  public final ImageView searchOrClearIcon;

  @NonNull
  public final ToolkitUnderlinedTextView textAutocompleteHint;

  @NonNull
  public final LinearLayout useMyLocationHintLayout;

  private AutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolkitTextInputLayout autocompleteEditLayout,
      @NonNull TextInputEditText autocompleteEditText, @NonNull ImageView searchOrClearIcon,
      @NonNull ToolkitUnderlinedTextView textAutocompleteHint,
      @NonNull LinearLayout useMyLocationHintLayout) {
    this.rootView = rootView;
    this.autocompleteEditLayout = autocompleteEditLayout;
    this.autocompleteEditText = autocompleteEditText;
    this.searchOrClearIcon = searchOrClearIcon;
    this.textAutocompleteHint = textAutocompleteHint;
    this.useMyLocationHintLayout = useMyLocationHintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root gets layout params
    // that suit that parent but is not added yet. It is added only by the addView call below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a bind failure leaves it already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AutocompleteBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.autocompleteEditLayout;
      ToolkitTextInputLayout autocompleteEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteEditLayout == null) {
        break missingId;
      }

      id = R.id.autocompleteEditText;
      TextInputEditText autocompleteEditText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteEditText == null) {
        break missingId;
      }

      id = R.id.searchOrClearIcon;
      ImageView searchOrClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchOrClearIcon == null) {
        break missingId;
      }

      id = R.id.textAutocompleteHint;
      ToolkitUnderlinedTextView textAutocompleteHint = ViewBindings.findChildViewById(rootView, id);
      if (textAutocompleteHint == null) {
        break missingId;
      }

      id = R.id.useMyLocationHintLayout;
      LinearLayout useMyLocationHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (useMyLocationHintLayout == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all five lookups have succeeded.
      return new AutocompleteBinding((ConstraintLayout) rootView, autocompleteEditLayout,
          autocompleteEditText, searchOrClearIcon, textAutocompleteHint, useMyLocationHintLayout);
    }
    // getResourceName turns the kept id into a name of the form package:id/entry. If only the edit
    // text is missing, the message ends in id/autocompleteEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
