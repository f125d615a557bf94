/*
 * Gives typed, non-null access to the views of a scrolling form layout whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated root to bind. Both paths end in bind, which looks up every required child ID in a fixed
 * sequence and builds the binding only when all of them are present. If any lookup returns null,
 * bind stops at that ID and throws a NullPointerException naming its resource. The resulting
 * instance keeps references to the found views in public final fields and exposes the root through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.seltatix.toolkit.views.edittext.FloatingLabelEditText;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import app.account2.IdRes;
import res.LayoutIds;
/**
 * Instances are created only by bind because the constructor is private. Each instance refers to
 * views from the single hierarchy that was passed to bind.
 */
public final class ScrollFormBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the narrowed type; bind supplies it
   * after casting the View it was given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and assigned once in the constructor from a lookup already checked
   * for null, so readers need no null checks. The declaration order matches both the lookup order
   * in bind and the constructor's parameter order.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Both Guideline fields are required just like the widgets, so removing either guideline from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout container;

  /**
   * nameInput is typed FloatingLabelEditText, while the later inputs use ToolkitInputEditText. A
   * view with this ID of a different class fails with ClassCastException in bind rather than with
   * the missing-view error.
   */
  @NonNull
  public final FloatingLabelEditText nameInput;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatCheckBox optionCheckBox;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * Each input field and its ToolkitTextInputLayout are held as separate fields and looked up by
   * separate IDs, so either one can be missing on its own and is reported individually.
   */
  @NonNull
  public final ToolkitInputEditText inputField;

  @NonNull
  public final ToolkitTextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ToolkitInputEditText secondInputField;

  @NonNull
  public final ToolkitTextInputLayout secondInputLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ToolkitInputEditText thirdInputField;

  @NonNull
  public final ToolkitTextInputLayout thirdInputLayout;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final DrabeLioTextView drabeLioText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ToolkitInputEditText fourthInputField;

  @NonNull
  public final ToolkitInputEditText fifthInputField;

  @NonNull
  public final ToolkitTextInputLayout fourthInputLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ToolkitTextInputLayout fifthInputLayout;

  @NonNull
  public final ToolkitInputEditText sixthInputField;

  @NonNull
  public final ToolkitTextInputLayout sixthInputLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final AppCompatCheckBox secondOptionCheckBox;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final ToolkitUnderlinedTextView underlinedText;

  @NonNull
  public final ConstraintLayout secondContentLayout;

  @NonNull
  public final AppCompatTextView secondActionText;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final AppCompatTextView thirdActionText;

  @NonNull
  public final AppCompatCheckBox thirdOptionCheckBox;

  @NonNull
  public final ConstraintLayout thirdContentLayout;

  @NonNull
  public final TextView thirdOptionText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final AppCompatTextView fourthActionText;

  @NonNull
  public final AppCompatCheckBox fourthOptionCheckBox;

  @NonNull
  public final TextView fourthOptionText;

  @NonNull
  public final AppCompatCheckBox fifthOptionCheckBox;

  @NonNull
  public final TextView fifthOptionText;

  @NonNull
  public final AppCompatCheckBox sixthOptionCheckBox;

  @NonNull
  public final TextView sixthOptionText;

  @NonNull
  public final TextView footerText;

  /**
   * Only bind calls this, passing the root and the found views by position. Many parameters share
   * a type, such as TextView, AppCompatCheckBox and ToolkitInputEditText, so two swapped arguments
   * still compile and bind fields to the wrong views. Adding or removing a view means changing the
   * field, this parameter list, the assignment, the lookup and the call in bind together, each in
   * the same position.
   */
  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout container,
      @NonNull FloatingLabelEditText nameInput, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatCheckBox optionCheckBox, @NonNull TextView infoText,
      @NonNull TextView hintText, @NonNull AppCompatButton submitButton,
      @NonNull ImageView iconImage, @NonNull ToolkitInputEditText inputField,
      @NonNull ToolkitTextInputLayout inputLayout, @NonNull AppCompatTextView labelText,
      @NonNull LinearLayout rowLayout, @NonNull ToolkitInputEditText secondInputField,
      @NonNull ToolkitTextInputLayout secondInputLayout, @NonNull ImageView secondIcon,
      @NonNull ToolkitInputEditText thirdInputField, @NonNull ToolkitTextInputLayout thirdInputLayout,
      @NonNull LinearLayout thirdRow, @NonNull TextView statusText,
      @NonNull DrabeLioTextView drabeLioText, @NonNull ConstraintLayout contentLayout,
      @NonNull ToolkitInputEditText fourthInputField, @NonNull ToolkitInputEditText fifthInputField,
      @NonNull ToolkitTextInputLayout fourthInputLayout, @NonNull TextView captionText,
      @NonNull ToolkitTextInputLayout fifthInputLayout, @NonNull ToolkitInputEditText sixthInputField,
      @NonNull ToolkitTextInputLayout sixthInputLayout, @NonNull TextView noteText,
      @NonNull LinearLayout fourthRow, @NonNull AppCompatCheckBox secondOptionCheckBox,
      @NonNull TextView secondOptionText,
      @NonNull LinearLayout fifthRow, @NonNull ToolkitUnderlinedTextView underlinedText,
      @NonNull ConstraintLayout secondContentLayout, @NonNull AppCompatTextView secondActionText,
      @NonNull LinearLayout sixthRow, @NonNull AppCompatTextView thirdActionText,
      @NonNull AppCompatCheckBox thirdOptionCheckBox, @NonNull ConstraintLayout thirdContentLayout,
      @NonNull TextView thirdOptionText,
      @NonNull TextView summaryText, @NonNull AppCompatTextView fourthActionText,
      @NonNull AppCompatCheckBox fourthOptionCheckBox, @NonNull TextView fourthOptionText,
      @NonNull AppCompatCheckBox fifthOptionCheckBox, @NonNull TextView fifthOptionText,
      @NonNull AppCompatCheckBox sixthOptionCheckBox, @NonNull TextView sixthOptionText,
      @NonNull TextView footerText) {
    // Stores references only; nothing here reads or changes the views, so field values reflect the
    // views' live state whenever they are read later.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.container = container;
    this.nameInput = nameInput;
    this.actionText = actionText;
    this.optionCheckBox = optionCheckBox;
    this.infoText = infoText;
    this.hintText = hintText;
    this.submitButton = submitButton;
    this.iconImage = iconImage;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.labelText = labelText;
    this.rowLayout = rowLayout;
    this.secondInputField = secondInputField;
    this.secondInputLayout = secondInputLayout;
    this.secondIcon = secondIcon;
    this.thirdInputField = thirdInputField;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdRow = thirdRow;
    this.statusText = statusText;
    this.drabeLioText = drabeLioText;
    this.contentLayout = contentLayout;
    this.fourthInputField = fourthInputField;
    this.fifthInputField = fifthInputField;
    this.fourthInputLayout = fourthInputLayout;
    this.captionText = captionText;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputField = sixthInputField;
    this.sixthInputLayout = sixthInputLayout;
    this.noteText = noteText;
    this.fourthRow = fourthRow;
    this.secondOptionCheckBox = secondOptionCheckBox;
    this.secondOptionText = secondOptionText;
    this.fifthRow = fifthRow;
    this.underlinedText = underlinedText;
    this.secondContentLayout = secondContentLayout;
    this.secondActionText = secondActionText;
    this.sixthRow = sixthRow;
    this.thirdActionText = thirdActionText;
    this.thirdOptionCheckBox = thirdOptionCheckBox;
    this.thirdContentLayout = thirdContentLayout;
    this.thirdOptionText = thirdOptionText;
    this.summaryText = summaryText;
    this.fourthActionText = fourthActionText;
    this.fourthOptionCheckBox = fourthOptionCheckBox;
    this.fourthOptionText = fourthOptionText;
    this.fifthOptionCheckBox = fifthOptionCheckBox;
    this.fifthOptionText = fifthOptionText;
    this.sixthOptionCheckBox = sixthOptionCheckBox;
    this.sixthOptionText = sixthOptionText;
    // Last assignment; every field, rootView included, is set before the instance leaves the
    // constructor.
    this.footerText = footerText;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is left detached, and layout
   * attributes that need a parent to become LayoutParams are not applied.
   */
  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies LayoutParams, and
    // inflate returns the inflated ScrollView itself instead of the parent, which is the view bind
    // needs.
    View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
    // Attachment is a separate step. attachToParent true with a null parent makes this addView
    // call throw NullPointerException, so parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is a ScrollView whose descendants include a view of the declared class
   * for every required ID. ViewBindings.findChildViewById searches beneath the root and returns
   * null when no view has the ID. Its generic result is cast to the local's type at each
   * assignment, so a found view of another class throws ClassCastException there instead of the
   * missing-view error.
   */
  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block with id still set to the ID just tried,
    // skipping all later lookups. Example: the first six lookups succeed and nameInput is absent.
    // Then id equals IdRes.nameInput at the break, the remaining lookups never run, and the
    // message below names nameInput's resource even if later views are also absent.
    missingId: {
      // checkBox is tried first, so on an empty or unrelated root its ID is the one reported. A
      // root that is not a ViewGroup also gives null at this first lookup.
      id = IdRes.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = IdRes.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = IdRes.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = IdRes.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = IdRes.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.nameInput;
      FloatingLabelEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = IdRes.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = IdRes.optionCheckBox;
      AppCompatCheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }

      id = IdRes.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = IdRes.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = IdRes.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = IdRes.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The input field's ID is tried before its layout's, so when both are missing, the field's
      // ID is the one reported.
      id = IdRes.inputField;
      ToolkitInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = IdRes.inputLayout;
      ToolkitTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = IdRes.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = IdRes.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = IdRes.secondInputField;
      ToolkitInputEditText secondInputField = ViewBindings.findChildViewById(rootView, id);
      if (secondInputField == null) {
        break missingId;
      }

      id = IdRes.secondInputLayout;
      ToolkitTextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = IdRes.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = IdRes.thirdInputField;
      ToolkitInputEditText thirdInputField = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputField == null) {
        break missingId;
      }

      id = IdRes.thirdInputLayout;
      ToolkitTextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = IdRes.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = IdRes.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The view with this ID must be a DrabeLioTextView or a subclass; a plain TextView with the
      // same ID fails the cast.
      id = IdRes.drabeLioText;
      DrabeLioTextView drabeLioText = ViewBindings.findChildViewById(rootView, id);
      if (drabeLioText == null) {
        break missingId;
      }

      id = IdRes.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // fourthInputField and fifthInputField are both looked up before either layout, unlike the
      // earlier field-then-layout pairs. Example: with the fifth field and the fourth layout both
      // absent, the fifth field's ID is reported.
      id = IdRes.fourthInputField;
      ToolkitInputEditText fourthInputField = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputField == null) {
        break missingId;
      }

      id = IdRes.fifthInputField;
      ToolkitInputEditText fifthInputField = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputField == null) {
        break missingId;
      }

      id = IdRes.fourthInputLayout;
      ToolkitTextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = IdRes.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = IdRes.fifthInputLayout;
      ToolkitTextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = IdRes.sixthInputField;
      ToolkitInputEditText sixthInputField = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputField == null) {
        break missingId;
      }

      id = IdRes.sixthInputLayout;
      ToolkitTextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = IdRes.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = IdRes.fourthRow;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      // From here on, each option checkbox is looked up before its matching option text, so a
      // missing checkbox is reported ahead of a missing text.
      id = IdRes.secondOptionCheckBox;
      AppCompatCheckBox secondOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionCheckBox == null) {
        break missingId;
      }

      id = IdRes.secondOptionText;
      TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = IdRes.fifthRow;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = IdRes.underlinedText;
      ToolkitUnderlinedTextView underlinedText = ViewBindings.findChildViewById(rootView, id);
      if (underlinedText == null) {
        break missingId;
      }

      id = IdRes.secondContentLayout;
      ConstraintLayout secondContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondContentLayout == null) {
        break missingId;
      }

      id = IdRes.secondActionText;
      AppCompatTextView secondActionText = ViewBindings.findChildViewById(rootView, id);
      if (secondActionText == null) {
        break missingId;
      }

      // sixthRow is looked up before thirdActionText, so the lookup order does not follow the
      // numbering in the names. Only the position in this sequence decides which missing ID gets
      // reported.
      id = IdRes.sixthRow;
      LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = IdRes.thirdActionText;
      AppCompatTextView thirdActionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionText == null) {
        break missingId;
      }

      id = IdRes.thirdOptionCheckBox;
      AppCompatCheckBox thirdOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionCheckBox == null) {
        break missingId;
      }

      // thirdContentLayout sits between the third option checkbox and its text in the lookup
      // order, so its absence is reported before the text's.
      id = IdRes.thirdContentLayout;
      ConstraintLayout thirdContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdContentLayout == null) {
        break missingId;
      }

      id = IdRes.thirdOptionText;
      TextView thirdOptionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionText == null) {
        break missingId;
      }

      id = IdRes.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = IdRes.fourthActionText;
      AppCompatTextView fourthActionText = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionText == null) {
        break missingId;
      }

      id = IdRes.fourthOptionCheckBox;
      AppCompatCheckBox fourthOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionCheckBox == null) {
        break missingId;
      }

      id = IdRes.fourthOptionText;
      TextView fourthOptionText = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionText == null) {
        break missingId;
      }

      id = IdRes.fifthOptionCheckBox;
      AppCompatCheckBox fifthOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fifthOptionCheckBox == null) {
        break missingId;
      }

      id = IdRes.fifthOptionText;
      TextView fifthOptionText = ViewBindings.findChildViewById(rootView, id);
      if (fifthOptionText == null) {
        break missingId;
      }

      id = IdRes.sixthOptionCheckBox;
      AppCompatCheckBox sixthOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sixthOptionCheckBox == null) {
        break missingId;
      }

      id = IdRes.sixthOptionText;
      TextView sixthOptionText = ViewBindings.findChildViewById(rootView, id);
      if (sixthOptionText == null) {
        break missingId;
      }

      // Last lookup; past this check every local is non-null, which is what keeps the
      // constructor's @NonNull parameters true.
      id = IdRes.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments are positional and must keep the constructor's order. The ScrollView cast runs
      // only after all lookups succeed, so a complete layout with a different root class throws
      // ClassCastException here, not the missing-view error.
      return new ScrollFormBinding((ScrollView) rootView, checkBox, firstLabel, secondLabel,
          startGuideline, endGuideline, container, nameInput, actionText, optionCheckBox,
          infoText, hintText, submitButton, iconImage, inputField, inputLayout, labelText,
          rowLayout, secondInputField, secondInputLayout, secondIcon, thirdInputField,
          thirdInputLayout, thirdRow, statusText, drabeLioText, contentLayout, fourthInputField,
          fifthInputField, fourthInputLayout, captionText, fifthInputLayout, sixthInputField,
          sixthInputLayout, noteText, fourthRow, secondOptionCheckBox, secondOptionText, fifthRow,
          underlinedText, secondContentLayout, secondActionText, sixthRow, thirdActionText,
          thirdOptionCheckBox, thirdContentLayout, thirdOptionText, summaryText, fourthActionText,
          fourthOptionCheckBox, fourthOptionText, fifthOptionCheckBox, fifthOptionText,
          sixthOptionCheckBox, sixthOptionText, footerText);
    }
    // Reached only through a break, with id holding the first missing ID. getResourceName yields a
    // package:type/entry string, and it throws Resources.NotFoundException instead if id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure is raised as a runtime NullPointerException whose message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
