/*
 * Gives typed access to the nested_modifier_item layout. inflate builds the tree and passes its
 * root to bind, which looks up 24 required descendants one after another and casts the root to
 * ConstraintLayout. bind then passes all of them, plus the root twice, to a private constructor
 * that stores them in public final fields. If a lookup returns null, bind throws with the resource
 * name of that first missing id. If the root or a child has the wrong class, bind throws
 * ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.ToolkitQuantitySelectorView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * No instance exists unless all 24 lookups succeeded and the root cast passed, so callers never
 * need null checks on these fields.
 */
public final class NestedModifierItemBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout; both are set from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout beefPattyOverlay;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final CheckBox checkBoxButton;

  @NonNull
  public final ConstraintLayout customizeContainer;

  @NonNull
  public final ImageView customizeErrorIcon;

  @NonNull
  public final ImageView leftCircle;

  @NonNull
  public final ImageView modifierArrow;

  @NonNull
  public final DrabeLioTextView modifierCost;

  @NonNull
  public final ImageView modifierIcon;

  @NonNull
  public final ImageView modifierImage;

  @NonNull
  public final DrabeLioTextView modifierName;

  /**
   * This field has no id lookup behind it: bind casts rootView itself, so binding.rootLayout ==
   * binding.getRoot() always holds.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ToolkitUnderlinedTextView nestedSelectedModifierName;

  @NonNull
  public final DrabeLioButton noPinkButton;

  @NonNull
  public final ToolkitQuantitySelectorView quantitySelector;

  /**
   * Declared as a plain View, so any widget class under this id is accepted, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View quantitySelectorClickBlocker;

  @NonNull
  public final LinearLayout quantitySelectorLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView rightCircle;

  @NonNull
  public final FrameLayout sideSelectionOverlay;

  @NonNull
  public final DrabeLioButton somePinkButton;

  /**
   * Like quantitySelectorClickBlocker, this is a plain View, so the lookup cannot fail on class,
   * only on absence.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final ImageView tickMark;

  @NonNull
  public final DrabeLioTextView unavailableText;

  @NonNull
  public final ImageView wholeCircle;

  /**
   * Only bind calls this, after every child has been found. Several arguments share a type
   * (ImageView, DrabeLioTextView, ConstraintLayout, DrabeLioButton, FrameLayout, View), so swapping
   * two here or in the call still compiles but wires the wrong widget.
   */
  private NestedModifierItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout beefPattyOverlay, @NonNull ConstraintLayout cardContainer,
      @NonNull CheckBox checkBoxButton, @NonNull ConstraintLayout customizeContainer,
      @NonNull ImageView customizeErrorIcon, @NonNull ImageView leftCircle,
      @NonNull ImageView modifierArrow, @NonNull DrabeLioTextView modifierCost,
      @NonNull ImageView modifierIcon, @NonNull ImageView modifierImage,
      @NonNull DrabeLioTextView modifierName, @NonNull ConstraintLayout rootLayout,
      @NonNull ToolkitUnderlinedTextView nestedSelectedModifierName,
      @NonNull DrabeLioButton noPinkButton, @NonNull ToolkitQuantitySelectorView quantitySelector,
      @NonNull View quantitySelectorClickBlocker, @NonNull LinearLayout quantitySelectorLayout,
      @NonNull RadioButton radioButton, @NonNull ImageView rightCircle,
      @NonNull FrameLayout sideSelectionOverlay, @NonNull DrabeLioButton somePinkButton,
      @NonNull View splitView, @NonNull ImageView tickMark, @NonNull DrabeLioTextView unavailableText,
      @NonNull ImageView wholeCircle) {
    // Each field takes the argument of the same name, so adding a view means adding a field, a
    // parameter here and an argument in bind's call, in the same position.
    this.rootView = rootView;
    this.beefPattyOverlay = beefPattyOverlay;
    this.cardContainer = cardContainer;
    this.checkBoxButton = checkBoxButton;
    this.customizeContainer = customizeContainer;
    this.customizeErrorIcon = customizeErrorIcon;
    this.leftCircle = leftCircle;
    this.modifierArrow = modifierArrow;
    this.modifierCost = modifierCost;
    this.modifierIcon = modifierIcon;
    this.modifierImage = modifierImage;
    this.modifierName = modifierName;
    this.rootLayout = rootLayout;
    this.nestedSelectedModifierName = nestedSelectedModifierName;
    this.noPinkButton = noPinkButton;
    this.quantitySelector = quantitySelector;
    this.quantitySelectorClickBlocker = quantitySelectorClickBlocker;
    this.quantitySelectorLayout = quantitySelectorLayout;
    this.radioButton = radioButton;
    this.rightCircle = rightCircle;
    this.sideSelectionOverlay = sideSelectionOverlay;
    this.somePinkButton = somePinkButton;
    this.splitView = splitView;
    this.tickMark = tickMark;
    this.unavailableText = unavailableText;
    this.wholeCircle = wholeCircle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added to it by hand after
   * inflating.
   */
  @NonNull
  public static NestedModifierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back; with true, LayoutInflater
    // would return the parent, and bind would cast and search that instead.
    View root = inflater.inflate(R.layout.nested_modifier_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking, so inflate gives a working binding or throws the same errors
    // bind does.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds all 24 ids; bind can also wrap a view
   * inflated elsewhere, for example a recycled item view.
   */
  @NonNull
  public static NestedModifierItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The ids mix snake case and camel case (beef_patty_overlay, check_box_button,
      // modifier_image, radio_button, side_selection_overlay), while every field uses camel case,
      // so search the layout by id, not by field name.
      id = R.id.beef_patty_overlay;
      FrameLayout beefPattyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (beefPattyOverlay == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.check_box_button;
      CheckBox checkBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxButton == null) {
        break missingId;
      }

      id = R.id.customizeContainer;
      ConstraintLayout customizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (customizeContainer == null) {
        break missingId;
      }

      id = R.id.customizeErrorIcon;
      ImageView customizeErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (customizeErrorIcon == null) {
        break missingId;
      }

      id = R.id.leftCircle;
      ImageView leftCircle = ViewBindings.findChildViewById(rootView, id);
      if (leftCircle == null) {
        break missingId;
      }

      id = R.id.modifierArrow;
      ImageView modifierArrow = ViewBindings.findChildViewById(rootView, id);
      if (modifierArrow == null) {
        break missingId;
      }

      id = R.id.modifierCost;
      // findChildViewById takes its type from the variable it is assigned to, so if the view under
      // modifierCost is not a DrabeLioTextView, this line throws ClassCastException rather than
      // the missing-view error.
      DrabeLioTextView modifierCost = ViewBindings.findChildViewById(rootView, id);
      if (modifierCost == null) {
        break missingId;
      }

      id = R.id.modifierIcon;
      ImageView modifierIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifierIcon == null) {
        break missingId;
      }

      id = R.id.modifier_image;
      ImageView modifierImage = ViewBindings.findChildViewById(rootView, id);
      if (modifierImage == null) {
        break missingId;
      }

      id = R.id.modifierName;
      DrabeLioTextView modifierName = ViewBindings.findChildViewById(rootView, id);
      if (modifierName == null) {
        break missingId;
      }

      // The root is cast here, between lookups: a root that is not a ConstraintLayout fails with
      // ClassCastException after the first 11 lookups pass, and the last 13 are never checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.nestedSelectedModifierName;
      // From here on, order still matters for reporting: if noPinkButton and tickMark are both
      // absent, only noPinkButton is named, because the first break ends the search.
      ToolkitUnderlinedTextView nestedSelectedModifierName = ViewBindings.findChildViewById(rootView, id);
      if (nestedSelectedModifierName == null) {
        break missingId;
      }

      id = R.id.noPinkButton;
      DrabeLioButton noPinkButton = ViewBindings.findChildViewById(rootView, id);
      if (noPinkButton == null) {
        break missingId;
      }

      id = R.id.quantitySelector;
      ToolkitQuantitySelectorView quantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      id = R.id.quantitySelectorClickBlocker;
      // Because the variable is a plain View, any view carrying this id passes; only its absence
      // breaks out.
      View quantitySelectorClickBlocker = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelectorClickBlocker == null) {
        break missingId;
      }

      id = R.id.quantitySelectorLayout;
      LinearLayout quantitySelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelectorLayout == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rightCircle;
      ImageView rightCircle = ViewBindings.findChildViewById(rootView, id);
      if (rightCircle == null) {
        break missingId;
      }

      id = R.id.side_selection_overlay;
      // Two FrameLayout overlays, this one and beefPattyOverlay, are found by different ids and
      // can be swapped by mistake in the constructor call without a compile error.
      FrameLayout sideSelectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sideSelectionOverlay == null) {
        break missingId;
      }

      id = R.id.somePinkButton;
      DrabeLioButton somePinkButton = ViewBindings.findChildViewById(rootView, id);
      if (somePinkButton == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tickMark;
      ImageView tickMark = ViewBindings.findChildViewById(rootView, id);
      if (tickMark == null) {
        break missingId;
      }

      id = R.id.unavailableText;
      DrabeLioTextView unavailableText = ViewBindings.findChildViewById(rootView, id);
      if (unavailableText == null) {
        break missingId;
      }

      id = R.id.wholeCircle;
      // This is the last lookup; once it succeeds, only the root cast in the constructor call
      // below can still fail.
      ImageView wholeCircle = ViewBindings.findChildViewById(rootView, id);
      if (wholeCircle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and rootLayout is passed as well, so
      // both root parameters receive the same object.
      return new NestedModifierItemBinding((ConstraintLayout) rootView, beefPattyOverlay,
          cardContainer, checkBoxButton, customizeContainer, customizeErrorIcon, leftCircle,
          modifierArrow, modifierCost, modifierIcon, modifierImage, modifierName, rootLayout,
          nestedSelectedModifierName, noPinkButton, quantitySelector, quantitySelectorClickBlocker,
          quantitySelectorLayout, radioButton, rightCircle, sideSelectionOverlay, somePinkButton,
          splitView, tickMark, unavailableText, wholeCircle);
    }
    // Reached only through a break, so id is the one assigned just before the failed lookup; if
    // only wholeCircle is absent, the message ends in "<package>:id/wholeCircle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
