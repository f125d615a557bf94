/*
 * Abstract data binding holder for the checkout user-details form. It holds a title text, an input
 * layout paired with an edit text for each of first name, last name, email and phone, and the root
 * constraint layout. Its one constructor only copies the views it is given into final public
 * fields. A subclass such as CheckoutUserBindingImpl must therefore find the views and pass them
 * in the right parameter slots before any caller reads them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public abstract class CheckoutUserBinding extends ViewDataBinding {
  @NonNull
  public final ToolkitTextInputLayout checkoutUserEmailLayout;

  @NonNull
  public final ToolkitInputEditText checkoutUserEmailEditText;

  @NonNull
  public final ToolkitTextInputLayout checkoutUserFirstNameLayout;

  @NonNull
  public final ToolkitInputEditText checkoutUserFirstNameEditText;

  @NonNull
  public final ToolkitTextInputLayout checkoutUserLastNameLayout;

  @NonNull
  public final ToolkitInputEditText checkoutUserLastNameEditText;

  @NonNull
  public final ToolkitInputEditText checkoutUserPhoneEditText;

  @NonNull
  public final ToolkitTextInputLayout checkoutUserPhoneLayout;

  @NonNull
  public final AppCompatTextView userLayoutTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each layout comes right before its edit text except for phone, where the edit text comes
   * first. A subclass passing views by position must follow this exact order, because a swapped
   * pair of the same type would compile and silently land in the wrong fields.
   */
  protected CheckoutUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolkitTextInputLayout checkoutUserEmailLayout,
      ToolkitInputEditText checkoutUserEmailEditText,
      ToolkitTextInputLayout checkoutUserFirstNameLayout,
      ToolkitInputEditText checkoutUserFirstNameEditText,
      ToolkitTextInputLayout checkoutUserLastNameLayout,
      ToolkitInputEditText checkoutUserLastNameEditText,
      ToolkitInputEditText checkoutUserPhoneEditText,
      ToolkitTextInputLayout checkoutUserPhoneLayout, AppCompatTextView userLayoutTitle,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutUserEmailLayout = checkoutUserEmailLayout;
    this.checkoutUserEmailEditText = checkoutUserEmailEditText;
    this.checkoutUserFirstNameLayout = checkoutUserFirstNameLayout;
    this.checkoutUserFirstNameEditText = checkoutUserFirstNameEditText;
    this.checkoutUserLastNameLayout = checkoutUserLastNameLayout;
    this.checkoutUserLastNameEditText = checkoutUserLastNameEditText;
    this.checkoutUserPhoneEditText = checkoutUserPhoneEditText;
    this.checkoutUserPhoneLayout = checkoutUserPhoneLayout;
    this.userLayoutTitle = userLayoutTitle;
    // The root view also appears as a typed field, so callers can reach it as a ConstraintLayout
    // without casting getRoot.
    this.rootLayout = rootLayout;
  }
}
