/*
 * Gives typed access to an error message view tree, a ConstraintLayout holding four text views:
 * message, sub-message, title and required tag. bind finds each text view by ID and throws as soon
 * as one is absent. On success it builds the holder with the root cast to ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorSubMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView requiredTag;

  private ErrorMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorMessage,
      @NonNull TextView errorSubMessage, @NonNull TextView errorTitle,
      @NonNull TextView requiredTag) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorSubMessage = errorSubMessage;
    this.errorTitle = errorTitle;
    this.requiredTag = requiredTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    // Lookups run in the order errorMessage, errorSubMessage, errorTitle, requiredTag. A break
    // here skips the remaining lookups and the return.
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorSubMessage;
      TextView errorSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorSubMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.requiredTag;
      TextView requiredTag = ViewBindings.findChildViewById(rootView, id);
      if (requiredTag == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of the wrong type fails
      // here with ClassCastException rather than with the missing-view error.
      return new ErrorMessageBinding((ConstraintLayout) rootView, errorMessage, errorSubMessage,
          errorTitle, requiredTag);
    }
    // Example: if only requiredTag is absent, the first three lookups succeed, id is
    // R.id.requiredTag, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
