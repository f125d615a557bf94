/*
 * Builds typed references to the phone-verification activity layout, whose root is a
 * ConstraintLayout. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument inflate creates the layout, attaches it if asked, and passes the root to bind,
 * which resolves eight required children. toolbarContainer is an included layout: bind finds its
 * root view and hands it to AppToolbarBinding.bind. That nested call checks the toolbar's own
 * required views, so its exception can surface from here as well.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneVerificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton cancelPhoneNumber;

  public final TextView headerText;

  public final ConstraintLayout phoneVerificationLayout;

  public final ToolkitUnderlinedTextView resendCode;

  public final AppCompatButton submitPhoneNumber;

  /**
   * A nested binding rather than a View. Its getRoot returns the included toolbar's root, and its
   * fields reach the toolbar's children.
   */
  public final AppToolbarBinding toolbarContainer;

  public final ToolkitInputEditText verificationCode;

  public final ToolkitTextInputLayout verificationCodeLayout;

  private PhoneVerificationBinding(ConstraintLayout rootView,
      AppCompatButton cancelPhoneNumber, TextView headerText,
      ConstraintLayout phoneVerificationLayout, ToolkitUnderlinedTextView resendCode,
      AppCompatButton submitPhoneNumber, AppToolbarBinding toolbarContainer,
      ToolkitInputEditText verificationCode,
      ToolkitTextInputLayout verificationCodeLayout) {
    this.rootView = rootView;
    this.cancelPhoneNumber = cancelPhoneNumber;
    this.headerText = headerText;
    this.phoneVerificationLayout = phoneVerificationLayout;
    this.resendCode = resendCode;
    this.submitPhoneNumber = submitPhoneNumber;
    this.toolbarContainer = toolbarContainer;
    this.verificationCode = verificationCode;
    this.verificationCodeLayout = verificationCodeLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PhoneVerificationBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent. Because
    // attaching is off, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  public static PhoneVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, so attaching is done, if at all, by addView below.
    View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhoneVerificationBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelPhoneNumber;
      AppCompatButton cancelPhoneNumber = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelPhoneNumber == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.phoneVerificationLayout;
      ConstraintLayout phoneVerificationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationLayout == null) {
        break missingId;
      }

      id = R.id.resend_code;
      ToolkitUnderlinedTextView resendCode = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.submitPhoneNumber;
      AppCompatButton submitPhoneNumber = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Fetched as a plain View because only its children need types, and AppToolbarBinding.bind
      // checks those.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // If a toolbar child is missing, AppToolbarBinding.bind throws its own exception naming that
      // child, and verificationCode and verificationCodeLayout are never looked up. That call also
      // casts the included root to RelativeLayout.
      AppToolbarBinding binding_toolbarContainer = AppToolbarBinding.bind(toolbarContainer);

      id = R.id.verificationCode;
      ToolkitInputEditText verificationCode = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verificationCodeLayout;
      ToolkitTextInputLayout verificationCodeLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup, including the nested toolbar binding, has
      // succeeded.
      return new PhoneVerificationBinding((ConstraintLayout) rootView, cancelPhoneNumber,
          headerText, phoneVerificationLayout, resendCode, submitPhoneNumber,
          binding_toolbarContainer, verificationCode, verificationCodeLayout);
    }
    // Reports only ids looked up in this method; a failure inside the toolbar is reported by
    // AppToolbarBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
