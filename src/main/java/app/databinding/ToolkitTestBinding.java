/*
 * Binds the toolkit test screen, a ScrollView holding eighteen sample widgets such as input
 * layouts, edit texts, a quantity selector and a switch, to typed final fields. Both inflate
 * overloads end in bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only after all eighteen are found. A missing child ends binding with an exception
 * carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitQuantitySelectorView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class ToolkitTestBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The view under R.id.checkBox must be a LinearLayout, since bind casts it to this type.
   */
  @NonNull
  public final LinearLayout checkBox;

  @NonNull
  public final ToolkitTextInputLayout emailAddressLayoutEmpty;

  @NonNull
  public final ToolkitTextInputLayout inputLayoutMultiline;

  @NonNull
  public final ToolkitInputEditText inputMultiLine;

  @NonNull
  public final ToolkitInputEditText password;

  @NonNull
  public final ToolkitInputEditText passwordApply;

  @NonNull
  public final ToolkitTextInputLayout passwordLayout;

  @NonNull
  public final ToolkitTextInputLayout passwordLayoutApply;

  @NonNull
  public final ToolkitTextInputLayout passwordLayoutError;

  @NonNull
  public final ToolkitTextInputLayout passwordLayoutSearch;

  @NonNull
  public final ToolkitInputEditText passwordSearch;

  @NonNull
  public final ToolkitQuantitySelectorView quantitySelector;

  /**
   * radioButton2 is typed LinearLayout and radioButton3 RadioGroup. bind casts to exactly these
   * types, so changing either widget in the layout means changing its field type as well.
   */
  @NonNull
  public final LinearLayout radioButton2;

  @NonNull
  public final RadioGroup radioButton3;

  @NonNull
  public final SwitchCompat switchSelector;

  @NonNull
  public final LinearLayout textStyle;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final ToolkitTextInputLayout toolkitInputLayout;

  /**
   * Private, so instances come only from bind, after it has checked that none of the eighteen
   * views is null.
   */
  private ToolkitTestBinding(@NonNull ScrollView rootView, @NonNull LinearLayout checkBox,
      @NonNull ToolkitTextInputLayout emailAddressLayoutEmpty,
      @NonNull ToolkitTextInputLayout inputLayoutMultiline,
      @NonNull ToolkitInputEditText inputMultiLine, @NonNull ToolkitInputEditText password,
      @NonNull ToolkitInputEditText passwordApply,
      @NonNull ToolkitTextInputLayout passwordLayout,
      @NonNull ToolkitTextInputLayout passwordLayoutApply,
      @NonNull ToolkitTextInputLayout passwordLayoutError,
      @NonNull ToolkitTextInputLayout passwordLayoutSearch,
      @NonNull ToolkitInputEditText passwordSearch,
      @NonNull ToolkitQuantitySelectorView quantitySelector, @NonNull LinearLayout radioButton2,
      @NonNull RadioGroup radioButton3, @NonNull SwitchCompat switchSelector,
      @NonNull LinearLayout textStyle, @NonNull TextView textView28,
      @NonNull ToolkitTextInputLayout toolkitInputLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.emailAddressLayoutEmpty = emailAddressLayoutEmpty;
    this.inputLayoutMultiline = inputLayoutMultiline;
    this.inputMultiLine = inputMultiLine;
    this.password = password;
    this.passwordApply = passwordApply;
    this.passwordLayout = passwordLayout;
    this.passwordLayoutApply = passwordLayoutApply;
    this.passwordLayoutError = passwordLayoutError;
    this.passwordLayoutSearch = passwordLayoutSearch;
    this.passwordSearch = passwordSearch;
    this.quantitySelector = quantitySelector;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.switchSelector = switchSelector;
    this.textStyle = textStyle;
    this.textView28 = textView28;
    this.toolkitInputLayout = toolkitInputLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolkitTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolkitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is activity_toolkit_test. Attaching is left to the addView below so that bind
    // receives the inflated root rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_toolkit_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolkitTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every lookup assigns id first, so after any break id names the missing view. For example, a
    // layout without the switch leaves id equal to R.id.switch_selector.
    missingId: {
      id = R.id.checkBox;
      LinearLayout checkBox = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.emailAddressLayoutEmpty;
      ToolkitTextInputLayout emailAddressLayoutEmpty = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.inputLayoutMultiline;
      ToolkitTextInputLayout inputLayoutMultiline = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMultiline == null) {
        break missingId;
      }

      id = R.id.inputMultiLine;
      ToolkitInputEditText inputMultiLine = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputMultiLine == null) {
        break missingId;
      }

      id = R.id.password;
      ToolkitInputEditText password = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordApply;
      ToolkitInputEditText passwordApply = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordApply == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ToolkitTextInputLayout passwordLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayoutApply;
      ToolkitTextInputLayout passwordLayoutApply = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutApply == null) {
        break missingId;
      }

      id = R.id.passwordLayoutError;
      ToolkitTextInputLayout passwordLayoutError = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutError == null) {
        break missingId;
      }

      id = R.id.passwordLayoutSearch;
      ToolkitTextInputLayout passwordLayoutSearch = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutSearch == null) {
        break missingId;
      }

      id = R.id.passwordSearch;
      ToolkitInputEditText passwordSearch = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordSearch == null) {
        break missingId;
      }

      // Two IDs use underscores where their fields do not: quantity_selector fills
      // quantitySelector and switch_selector fills switchSelector.
      id = R.id.quantity_selector;
      ToolkitQuantitySelectorView quantitySelector = (ToolkitQuantitySelectorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      LinearLayout radioButton2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      // A view of another type under this ID makes the cast fail with ClassCastException rather
      // than the missing-view exception.
      id = R.id.radioButton3;
      RadioGroup radioButton3 = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.switch_selector;
      SwitchCompat switchSelector = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchSelector == null) {
        break missingId;
      }

      id = R.id.textStyle;
      LinearLayout textStyle = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textStyle == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.toolkitInputLayout;
      ToolkitTextInputLayout toolkitInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolkitInputLayout == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's. Seven arguments are
      // ToolkitTextInputLayout, four are ToolkitInputEditText and three are LinearLayout, so a
      // swap among them compiles but binds the wrong views. The root cast requires a ScrollView.
      return new ToolkitTestBinding((ScrollView) rootView, checkBox, emailAddressLayoutEmpty,
          inputLayoutMultiline, inputMultiLine, password, passwordApply, passwordLayout,
          passwordLayoutApply, passwordLayoutError, passwordLayoutSearch, passwordSearch,
          quantitySelector, radioButton2, radioButton3, switchSelector, textStyle, textView28,
          toolkitInputLayout);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view, such as passwordLayoutError, instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
