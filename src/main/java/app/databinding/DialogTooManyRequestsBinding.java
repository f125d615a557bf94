/*
 * Binds the too-many-requests dialog layout, a FrameLayout holding an OK button and two text
 * views, to typed fields. inflate inflates the layout detached, attaches it by hand if asked and
 * hands the root to bind. bind finds each child by ID in order and throws an exception naming the
 * first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.redrobin.appstore.R;

public final class DialogTooManyRequestsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView phoneVerificationHeader;

  @NonNull
  public final TextView phoneVerificationTitle;

  private DialogTooManyRequestsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton okButton, @NonNull TextView phoneVerificationHeader,
      @NonNull TextView phoneVerificationTitle) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.phoneVerificationHeader = phoneVerificationHeader;
    this.phoneVerificationTitle = phoneVerificationTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooManyRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The child IDs phoneVerificationHeader and phoneVerificationTitle are the same ID names the
    // phone verification dialog binding looks up. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_phone_validation_too_many_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooManyRequestsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.okButton;
      AppCompatButton okButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.phoneVerificationHeader;
      TextView phoneVerificationHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationHeader == null) {
        break missingId;
      }

      id = R.id.phoneVerificationTitle;
      TextView phoneVerificationTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationTitle == null) {
        break missingId;
      }

      // Both text views have the TextView type, so swapping header and title here would compile
      // but bind them the wrong way round. The root must be a FrameLayout for the cast.
      return new DialogTooManyRequestsBinding((FrameLayout) rootView, okButton,
          phoneVerificationHeader, phoneVerificationTitle);
    }
    // id holds the ID that failed: a layout without the OK button, for instance, yields the
    // resource name of R.id.okButton in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
