/*
 * Gives typed access to the product page header layout: a back arrow and the product name, cost,
 * calories, description and image. It also covers a show-more row with arrow, text and container,
 * plus a divider and a trailing space. Both inflate overloads funnel into bind, which looks up
 * twelve children in fixed order and builds the binding only if each is found.
 * productImageConstraint is not looked up: it is the root itself, so it and getRoot() return the
 * same ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioImageView;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

public final class PdpPageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id backArrowButton, so the field name and the layout id differ.
   * Renaming either side needs the lookup in bind kept in step.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final AppCompatTextView productCalories;

  @NonNull
  public final AppCompatTextView productCost;

  @NonNull
  public final DrabeLioTextView productDescription;

  @NonNull
  public final DrabeLioImageView productImage;

  /**
   * Holds the same object as rootView; bind sets it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout productImageConstraint;

  @NonNull
  public final DrabeLioTextView productName;

  @NonNull
  public final LinearLayout productNameContainer;

  @NonNull
  public final ImageView showMoreArrow;

  @NonNull
  public final ConstraintLayout showMoreContainer;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final Space spaceAfterDivider;

  /**
   * Typed as plain View, so any view class under the textDivider id satisfies the lookup.
   */
  @NonNull
  public final View textDivider;

  private PdpPageHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull AppCompatTextView productCalories, @NonNull AppCompatTextView productCost,
      @NonNull DrabeLioTextView productDescription, @NonNull DrabeLioImageView productImage,
      @NonNull ConstraintLayout productImageConstraint, @NonNull DrabeLioTextView productName,
      @NonNull LinearLayout productNameContainer, @NonNull ImageView showMoreArrow,
      @NonNull ConstraintLayout showMoreContainer, @NonNull TextView showMoreText,
      @NonNull Space spaceAfterDivider, @NonNull View textDivider) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.productCalories = productCalories;
    this.productCost = productCost;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productImageConstraint = productImageConstraint;
    this.productName = productName;
    this.productNameContainer = productNameContainer;
    this.showMoreArrow = showMoreArrow;
    this.showMoreContainer = showMoreContainer;
    this.showMoreText = showMoreText;
    this.spaceAfterDivider = spaceAfterDivider;
    this.textDivider = textDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static PdpPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the parent generate layout params for the root while the
    // call still returns that root. The addView below then attaches it, and bind searches the
    // header rather than the parent.
    View root = inflater.inflate(R.layout.pdp_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpPageHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The order of the checks fixes which id the exception names. If the back arrow is found but
      // productCalories is absent, the message names productCalories and none of the later lookups
      // run.
      id = com.redrobin.appstore.R.id.backArrowButton;
      // findChildViewById searches only below the root, so none of these ids may sit on the root
      // itself. A root that is not a ViewGroup makes every lookup return null.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.productCalories;
      AppCompatTextView productCalories = ViewBindings.findChildViewById(rootView, id);
      if (productCalories == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.productCost;
      AppCompatTextView productCost = ViewBindings.findChildViewById(rootView, id);
      if (productCost == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.productDescription;
      DrabeLioTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.productImage;
      DrabeLioImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // This is not a lookup and is never null. If the root is not a ConstraintLayout, it throws
      // ClassCastException here, before productName is searched.
      ConstraintLayout productImageConstraint = (ConstraintLayout) rootView;

      id = com.redrobin.appstore.R.id.productName;
      DrabeLioTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.productNameContainer;
      LinearLayout productNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (productNameContainer == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.showMoreArrow;
      ImageView showMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (showMoreArrow == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.showMoreContainer;
      ConstraintLayout showMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreContainer == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.showMoreText;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.spaceAfterDivider;
      Space spaceAfterDivider = ViewBindings.findChildViewById(rootView, id);
      if (spaceAfterDivider == null) {
        break missingId;
      }

      id = com.redrobin.appstore.R.id.textDivider;
      View textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts see the same object, so rootView and
      // productImageConstraint are equal.
      return new PdpPageHeaderBinding((ConstraintLayout) rootView, backArrow, productCalories,
          productCost, productDescription, productImage, productImageConstraint, productName,
          productNameContainer, showMoreArrow, showMoreContainer, showMoreText, spaceAfterDivider,
          textDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
