/*
 * Builds typed references to the order-timing fragment layout, whose root is a CardView. inflate
 * creates the layout without attaching it, attaches it only on request, and then always passes the
 * root to bind. bind resolves sixteen required children by id in a fixed order. It constructs the
 * binding only if all sixteen are found; the first absent id stops the lookups and raises an
 * exception naming it. Every field is public and final, set once by the private constructor, so
 * the binding never follows later changes to the view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderTimingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It holds the same object bind received, cast to
   * CardView.
   */
  private final CardView rootView;

  public final ToolkitUnderlinedTextView changeStore;

  public final ConstraintLayout constraintLayout;

  public final Spinner daySpinner;

  public final DrabeLioButton goBackButton;

  public final ImageView icPickup;

  public final AppCompatTextView orderTimingAsapText;

  public final ConstraintLayout orderTimingHeader;

  public final TextView orderTimingLaterText;

  public final DrabeLioButton proceedButton;

  public final AppCompatTextView timeSelectionAsapCheckboxDisclaimer;

  public final LinearLayout timeSelectionAsapContainer;

  public final LinearLayout timeSelectionLaterContainer;

  public final Spinner timeSpinner;

  public final ToolkitTextView tvAddress;

  public final ToolkitTextView tvConfirmPickup;

  public final ToolkitTextView tvPickupFrom;

  /**
   * Parameters are positional, and many share a type: two Spinners, two DrabeLioButtons, two
   * ConstraintLayouts, two LinearLayouts, two AppCompatTextViews and three ToolkitTextViews.
   * Swapping same-typed arguments compiles but binds the wrong views.
   */
  private OrderTimingBinding(CardView rootView,
      ToolkitUnderlinedTextView changeStore,
      ConstraintLayout constraintLayout, Spinner daySpinner,
      DrabeLioButton goBackButton, ImageView icPickup,
      AppCompatTextView orderTimingAsapText,
      ConstraintLayout orderTimingHeader, TextView orderTimingLaterText,
      DrabeLioButton proceedButton,
      AppCompatTextView timeSelectionAsapCheckboxDisclaimer,
      LinearLayout timeSelectionAsapContainer,
      LinearLayout timeSelectionLaterContainer, Spinner timeSpinner,
      ToolkitTextView tvAddress, ToolkitTextView tvConfirmPickup,
      ToolkitTextView tvPickupFrom) {
    this.rootView = rootView;
    this.changeStore = changeStore;
    this.constraintLayout = constraintLayout;
    this.daySpinner = daySpinner;
    this.goBackButton = goBackButton;
    this.icPickup = icPickup;
    this.orderTimingAsapText = orderTimingAsapText;
    this.orderTimingHeader = orderTimingHeader;
    this.orderTimingLaterText = orderTimingLaterText;
    this.proceedButton = proceedButton;
    this.timeSelectionAsapCheckboxDisclaimer = timeSelectionAsapCheckboxDisclaimer;
    this.timeSelectionAsapContainer = timeSelectionAsapContainer;
    this.timeSelectionLaterContainer = timeSelectionLaterContainer;
    this.timeSpinner = timeSpinner;
    this.tvAddress = tvAddress;
    this.tvConfirmPickup = tvConfirmPickup;
    this.tvPickupFrom = tvPickupFrom;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static OrderTimingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_order_timing, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails here even after the
    // root was added to parent.
    return bind(root);
  }

  public static OrderTimingBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out past the return, with id left on the id that failed.
    missingId: {
      id = R.id.changeStore;
      // A view with this id but a different class fails with ClassCastException, not with the
      // missing-view exception below.
      ToolkitUnderlinedTextView changeStore = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
      if (changeStore == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.daySpinner;
      Spinner daySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (daySpinner == null) {
        break missingId;
      }

      id = R.id.goBackButton;
      DrabeLioButton goBackButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.icPickup;
      ImageView icPickup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPickup == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase; both name the same view.
      id = R.id.order_timing_asap_text;
      AppCompatTextView orderTimingAsapText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTimingAsapText == null) {
        break missingId;
      }

      id = R.id.orderTimingHeader;
      ConstraintLayout orderTimingHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderTimingHeader == null) {
        break missingId;
      }

      id = R.id.order_timing_later_text;
      // Declared as a plain TextView, so any TextView subclass with this id passes the cast.
      TextView orderTimingLaterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTimingLaterText == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      DrabeLioButton proceedButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.timeSelectionAsapCheckboxDisclaimer;
      AppCompatTextView timeSelectionAsapCheckboxDisclaimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionAsapCheckboxDisclaimer == null) {
        break missingId;
      }

      id = R.id.timeSelectionAsapContainer;
      LinearLayout timeSelectionAsapContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionAsapContainer == null) {
        break missingId;
      }

      id = R.id.time_selection_later_container;
      LinearLayout timeSelectionLaterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionLaterContainer == null) {
        break missingId;
      }

      id = R.id.timeSpinner;
      Spinner timeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ToolkitTextView tvAddress = (ToolkitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvConfirmPickup;
      ToolkitTextView tvConfirmPickup = (ToolkitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPickup == null) {
        break missingId;
      }

      id = R.id.tvPickupFrom;
      ToolkitTextView tvPickupFrom = (ToolkitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickupFrom == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed, so a non-CardView root with
      // every child present throws ClassCastException here. Arguments must stay in constructor
      // order, because several neighbours share a type.
      return new OrderTimingBinding((CardView) rootView, changeStore, constraintLayout, daySpinner,
          goBackButton, icPickup, orderTimingAsapText, orderTimingHeader, orderTimingLaterText,
          proceedButton, timeSelectionAsapCheckboxDisclaimer, timeSelectionAsapContainer,
          timeSelectionLaterContainer, timeSpinner, tvAddress, tvConfirmPickup, tvPickupFrom);
    }
    // For example, if daySpinner is absent, id holds R.id.daySpinner, the message names that
    // entry, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
