/*
 * Wraps the phone verification dialog layout, whose root is a FrameLayout, and exposes its eleven
 * child views as typed final fields. The single inflate overload inflates the layout detached,
 * optionally adds it to a parent and forwards to bind. bind resolves each child by ID in a fixed
 * order and constructs the object only when all of them are present. The first absent child aborts
 * binding with an exception carrying that ID's resource name, so bind never returns a partly
 * filled instance.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class DialogPhoneVerificationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ToolkitInputEditText phoneNumberEdit;

  @NonNull
  public final ToolkitTextInputLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneVerificationHeader;

  @NonNull
  public final ConstraintLayout phoneVerificationHeaderLayout;

  @NonNull
  public final TextView phoneVerificationTitle;

  @NonNull
  public final ToolkitUnderlinedTextView resendCodeText;

  @NonNull
  public final ToolkitInputEditText smsCodeEdit;

  @NonNull
  public final ToolkitTextInputLayout smsCodeLayout;

  @NonNull
  public final AppCompatButton verifyButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogPhoneVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatImageView closeButton,
      @NonNull ToolkitInputEditText phoneNumberEdit,
      @NonNull ToolkitTextInputLayout phoneNumberLayout,
      @NonNull TextView phoneVerificationHeader,
      @NonNull ConstraintLayout phoneVerificationHeaderLayout,
      @NonNull TextView phoneVerificationTitle,
      @NonNull ToolkitUnderlinedTextView resendCodeText, @NonNull ToolkitInputEditText smsCodeEdit,
      @NonNull ToolkitTextInputLayout smsCodeLayout, @NonNull AppCompatButton verifyButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneVerificationHeader = phoneVerificationHeader;
    this.phoneVerificationHeaderLayout = phoneVerificationHeaderLayout;
    this.phoneVerificationTitle = phoneVerificationTitle;
    this.resendCodeText = resendCodeText;
    this.smsCodeEdit = smsCodeEdit;
    this.smsCodeLayout = smsCodeLayout;
    this.verifyButton = verifyButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than the parent, and
    // the manual addView below then does the attaching. A null parent works only together with
    // attachToParent false.
    View root = inflater.inflate(R.layout.dialog_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path. id is declared outside the block so its last value survives the jump.
    missingId: {
      id = R.id.cancelButton;
      AppCompatButton cancelButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Several IDs differ from their fields: closeBtn fills closeButton, phoneNumberValidate
      // fills phoneNumberEdit, resendCode fills resendCodeText and smsCodeValidate fills
      // smsCodeEdit.
      id = R.id.closeBtn;
      AppCompatImageView closeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberValidate;
      ToolkitInputEditText phoneNumberEdit = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phoneNumberValidateLayout;
      ToolkitTextInputLayout phoneNumberLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneVerificationHeader;
      TextView phoneVerificationHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationHeader == null) {
        break missingId;
      }

      id = R.id.phoneVerificationHeaderLayout;
      // The header layout is itself a ConstraintLayout child. If the view under this ID has
      // another type, the cast throws ClassCastException instead of the missing-view exception.
      ConstraintLayout phoneVerificationHeaderLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationHeaderLayout == null) {
        break missingId;
      }

      id = R.id.phoneVerificationTitle;
      TextView phoneVerificationTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationTitle == null) {
        break missingId;
      }

      id = R.id.resendCode;
      ToolkitUnderlinedTextView resendCodeText = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resendCodeText == null) {
        break missingId;
      }

      id = R.id.smsCodeValidate;
      ToolkitInputEditText smsCodeEdit = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEdit == null) {
        break missingId;
      }

      id = R.id.smsCodeValidateLayout;
      ToolkitTextInputLayout smsCodeLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      AppCompatButton verifyButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The order must follow the constructor's parameter list. cancelButton and verifyButton
      // share a type, as do the two edit texts, the two input layouts and the two text views, so a
      // swap would still compile. The root must be a FrameLayout for the cast to succeed.
      return new DialogPhoneVerificationBinding((FrameLayout) rootView, cancelButton, closeButton,
          phoneNumberEdit, phoneNumberLayout, phoneVerificationHeader,
          phoneVerificationHeaderLayout, phoneVerificationTitle, resendCodeText, smsCodeEdit,
          smsCodeLayout, verifyButton);
    }
    // The label and this local both use the name missingId, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
