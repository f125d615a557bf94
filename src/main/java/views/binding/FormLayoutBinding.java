/*
 * View binding for the form layout, holding typed references to its root ConstraintLayout and 19
 * required child views. inflate inflates Layouts.formLayout unattached, adds it to the parent only
 * when asked, and passes the root to bind. bind looks up each child by its ViewIds id in a fixed
 * order and either builds the binding or throws NullPointerException naming the first id it could
 * not find.
 */
package views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewmodel.Layouts;
import app.viewmodel.ViewIds;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class FormLayoutBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout formContainer;

  public final ToolkitInputEditText firstInput;

  public final ToolkitTextInputLayout firstInputLayout;

  public final TextView titleText;

  public final ToolkitInputEditText secondInput;

  public final ToolkitTextInputLayout secondInputLayout;

  public final ToolkitInputEditText thirdInput;

  public final ToolkitTextInputLayout thirdInputLayout;

  public final ToolkitInputEditText fourthInput;

  public final ToolkitTextInputLayout fourthInputLayout;

  public final ToolkitInputEditText fifthInput;

  public final ToolkitTextInputLayout fifthInputLayout;

  public final DrabeLioButton submitButton;

  public final CheckBox rememberCheckBox;

  public final ToolkitInputEditText sixthInput;

  public final ToolkitTextInputLayout sixthInputLayout;

  public final View divider;

  public final ToolkitInputEditText seventhInput;

  public final ToolkitTextInputLayout seventhInputLayout;

  /**
   * Private, so only bind creates instances, and it passes each view only after checking it is
   * non-null; every public field is therefore set.
   */
  private FormLayoutBinding(ConstraintLayout rootView, ConstraintLayout formContainer,
      ToolkitInputEditText firstInput, ToolkitTextInputLayout firstInputLayout,
      TextView titleText, ToolkitInputEditText secondInput,
      ToolkitTextInputLayout secondInputLayout, ToolkitInputEditText thirdInput,
      ToolkitTextInputLayout thirdInputLayout,
      ToolkitInputEditText fourthInput, ToolkitTextInputLayout fourthInputLayout,
      ToolkitInputEditText fifthInput, ToolkitTextInputLayout fifthInputLayout,
      DrabeLioButton submitButton, CheckBox rememberCheckBox,
      ToolkitInputEditText sixthInput, ToolkitTextInputLayout sixthInputLayout,
      View divider, ToolkitInputEditText seventhInput,
      ToolkitTextInputLayout seventhInputLayout) {
    this.rootLayout = rootView;
    this.formContainer = formContainer;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.titleText = titleText;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInput = fifthInput;
    this.fifthInputLayout = fifthInputLayout;
    this.submitButton = submitButton;
    this.rememberCheckBox = rememberCheckBox;
    this.sixthInput = sixthInput;
    this.sixthInputLayout = sixthInputLayout;
    this.divider = divider;
    this.seventhInput = seventhInput;
    this.seventhInputLayout = seventhInputLayout;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FormLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static FormLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, because inflating with attach set to true returns the
    // parent instead of the layout root, and bind needs the root. With attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(Layouts.formLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants, not the root itself; a root that is not a
   * ViewGroup makes the first lookup fail.
   */
  public static FormLayoutBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path below with id still holding
    // the id that failed. Lookups run in field order, so when several views are missing only the
    // first is reported; e.g. with both firstInput and divider absent, the message names
    // firstInput.
    missingId: {
      id = ViewIds.formContainer;
      ConstraintLayout formContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ViewIds.firstInput;
      // A view found under this id but of another type fails the cast with ClassCastException,
      // unlike an absent id, which leads to the NullPointerException below.
      ToolkitInputEditText firstInput = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.firstInputLayout;
      ToolkitTextInputLayout firstInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.secondInput;
      ToolkitInputEditText secondInput = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.secondInputLayout;
      ToolkitTextInputLayout secondInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdInput;
      ToolkitInputEditText thirdInput = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.thirdInputLayout;
      ToolkitTextInputLayout thirdInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ViewIds.fourthInput;
      ToolkitInputEditText fourthInput = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.fourthInputLayout;
      ToolkitTextInputLayout fourthInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.fifthInput;
      ToolkitInputEditText fifthInput = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ViewIds.fifthInputLayout;
      ToolkitTextInputLayout fifthInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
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

      id = ViewIds.sixthInput;
      ToolkitInputEditText sixthInput = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = ViewIds.sixthInputLayout;
      ToolkitTextInputLayout sixthInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // divider is typed as plain View, so any view kind carrying this id passes.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.seventhInput;
      ToolkitInputEditText seventhInput = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = ViewIds.seventhInputLayout;
      ToolkitTextInputLayout seventhInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seventhInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException even when every child was found.
      return new FormLayoutBinding((ConstraintLayout) rootView, formContainer, firstInput,
          firstInputLayout, titleText, secondInput, secondInputLayout, thirdInput, thirdInputLayout,
          fourthInput, fourthInputLayout, fifthInput, fifthInputLayout, submitButton,
          rememberCheckBox, sixthInput, sixthInputLayout, divider, seventhInput,
          seventhInputLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
