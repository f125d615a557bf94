/*
 * Gives typed access to an already inflated bottomless-perks view tree. bind resolves six required
 * children by ID in a fixed order and throws on the first one missing. The root ConstraintLayout
 * is exposed twice, through getRoot and through the public rootLayout field, and both refer to the
 * same object. The nested terms layout is exposed alongside the underlined terms text view it
 * contains in the layout, so callers can reach either one directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class BottomlessPerksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descBottomlessPerks;

  @NonNull
  public final ImageView dottedDivider;

  @NonNull
  public final RecyclerView listBottomlessPerks;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by looking it up.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ToolkitUnderlinedTextView rewardsTermsApply;

  @NonNull
  public final ConstraintLayout termsAndQuestionsLayout;

  @NonNull
  public final AppCompatTextView titleBottomlessPerks;

  private BottomlessPerksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descBottomlessPerks, @NonNull ImageView dottedDivider,
      @NonNull RecyclerView listBottomlessPerks, @NonNull ConstraintLayout rootLayout,
      @NonNull ToolkitUnderlinedTextView rewardsTermsApply,
      @NonNull ConstraintLayout termsAndQuestionsLayout,
      @NonNull AppCompatTextView titleBottomlessPerks) {
    this.rootView = rootView;
    this.descBottomlessPerks = descBottomlessPerks;
    this.dottedDivider = dottedDivider;
    this.listBottomlessPerks = listBottomlessPerks;
    this.rootLayout = rootLayout;
    this.rewardsTermsApply = rewardsTermsApply;
    this.termsAndQuestionsLayout = termsAndQuestionsLayout;
    this.titleBottomlessPerks = titleBottomlessPerks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomlessPerksBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    // A failed lookup breaks to the throw with id left at the ID that failed. Checks run from
    // desc_bottomless_perks to title_bottomless_perks, and the first gap stops the search.
    missingId: {
      id = R.id.desc_bottomless_perks;
      AppCompatTextView descBottomlessPerks = ViewBindings.findChildViewById(rootView, id);
      if (descBottomlessPerks == null) {
        break missingId;
      }

      id = R.id.dotted_divider;
      ImageView dottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (dottedDivider == null) {
        break missingId;
      }

      id = R.id.list_bottomless_perks;
      RecyclerView listBottomlessPerks = ViewBindings.findChildViewById(rootView, id);
      if (listBottomlessPerks == null) {
        break missingId;
      }

      // The root is cast rather than looked up because ViewBindings.findChildViewById searches
      // only the root's descendants, so the root's own ID would never match. The cast requires the
      // root to be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rewards_terms_apply;
      ToolkitUnderlinedTextView rewardsTermsApply = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTermsApply == null) {
        break missingId;
      }

      id = R.id.terms_and_questions_layout;
      ConstraintLayout termsAndQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndQuestionsLayout == null) {
        break missingId;
      }

      id = R.id.title_bottomless_perks;
      AppCompatTextView titleBottomlessPerks = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomlessPerks == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same object, so the constructor stores one view
      // in two fields.
      return new BottomlessPerksBinding((ConstraintLayout) rootView, descBottomlessPerks,
          dottedDivider, listBottomlessPerks, rootLayout, rewardsTermsApply, termsAndQuestionsLayout,
          titleBottomlessPerks);
    }
    // Example: if list_bottomless_perks is absent but the two views before it exist, id equals
    // R.id.list_bottomless_perks here. The message then ends in its full
    // package:id/list_bottomless_perks name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
