/*
 * View binding for the scrolling form layout, holding typed references to its root
 * ConstraintLayout and eight required children, including the ScrollView. inflate inflates
 * Layouts.scrollFormLayout unattached, adds it to the parent only when asked, and passes the root
 * to bind. bind resolves each child by id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first id it could not find.
 */
package views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewmodel.Layouts;
import app.viewmodel.ViewIds;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ToolkitInputEditText firstInput;

  public final ToolkitTextInputLayout firstInputLayout;

  public final ToolkitInputEditText secondInput;

  public final ToolkitTextInputLayout secondInputLayout;

  public final DrabeLioButton submitButton;

  public final CheckBox rememberCheckBox;

  public final ScrollView scrollView;

  public final View divider;

  private ScrollFormBinding(ConstraintLayout rootView,
      ToolkitInputEditText firstInput, ToolkitTextInputLayout firstInputLayout,
      ToolkitInputEditText secondInput,
      ToolkitTextInputLayout secondInputLayout, DrabeLioButton submitButton,
      CheckBox rememberCheckBox, ScrollView scrollView,
      View divider) {
    this.rootLayout = rootView;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.submitButton = submitButton;
    this.rememberCheckBox = rememberCheckBox;
    this.scrollView = scrollView;
    this.divider = divider;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ScrollFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(Layouts.scrollFormLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollFormBinding bind(View rootView) {
    int id;
    // The inputs are looked up before scrollView even if they sit inside it; findChildViewById
    // searches the whole subtree below the root, so nesting only changes which missing id is
    // reported first.
    missingId: {
      // The inputs use scroll-prefixed ids, while submitButton, rememberCheckBox and divider reuse
      // the ids that FormLayoutBinding looks up; each bind searches only its own root, so shared
      // ids do not clash.
      id = ViewIds.scrollFirstInput;
      ToolkitInputEditText firstInput = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.scrollFirstInputLayout;
      ToolkitTextInputLayout firstInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollSecondInput;
      ToolkitInputEditText secondInput = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.scrollSecondInputLayout;
      ToolkitTextInputLayout secondInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      DrabeLioButton submitButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.rememberCheckBox;
      CheckBox rememberCheckBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException after all eight lookups succeed.
      return new ScrollFormBinding((ConstraintLayout) rootView, firstInput, firstInputLayout,
          secondInput, secondInputLayout, submitButton, rememberCheckBox, scrollView, divider);
    }
    // The id left over from the failed lookup is turned into its package:type/name resource name,
    // so the message identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
