/*
 * Gives typed access to a custom tip view tree: an apply text view, an edit text with its prefix
 * and layout, a divider, two text labels, and five tip option views. bind looks up each required
 * child by ID and wraps every tip option view in an AmountPercentageBinding. Only after all
 * lookups succeed does it build the holder. The root is kept as a plain View with no cast, so
 * getRoot returns exactly the view that was passed to bind, whatever its type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.redrobin.appstore.R;

public final class CustomTipBinding implements ViewBinding {
  /**
   * This is typed as View rather than a layout class, so bind makes no cast and accepts any root
   * type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView customTipApply;

  @NonNull
  public final TextInputEditText customTipEditText;

  @NonNull
  public final ConstraintLayout customTipLayout;

  @NonNull
  public final TextView customTipPrefix;

  @NonNull
  public final AppCompatImageView divider;

  /**
   * Each tip option field holds a nested binding over the view with the matching ID. The IDs are
   * first, fourth, noTip, second and third, and callers reach the option's own children through
   * these bindings.
   */
  @NonNull
  public final AmountPercentageBinding firstTipOption;

  @NonNull
  public final AmountPercentageBinding fourthTipOption;

  @NonNull
  public final AmountPercentageBinding noTipOption;

  @NonNull
  public final AmountPercentageBinding secondTipOption;

  @NonNull
  public final AmountPercentageBinding thirdTipOption;

  @NonNull
  public final TextView tipAllocationDescription;

  @NonNull
  public final TextView tipSectionHeader;

  private CustomTipBinding(@NonNull View rootView, @NonNull AppCompatTextView customTipApply,
      @NonNull TextInputEditText customTipEditText, @NonNull ConstraintLayout customTipLayout,
      @NonNull TextView customTipPrefix, @NonNull AppCompatImageView divider,
      @NonNull AmountPercentageBinding firstTipOption,
      @NonNull AmountPercentageBinding fourthTipOption,
      @NonNull AmountPercentageBinding noTipOption,
      @NonNull AmountPercentageBinding secondTipOption,
      @NonNull AmountPercentageBinding thirdTipOption,
      @NonNull TextView tipAllocationDescription, @NonNull TextView tipSectionHeader) {
    this.rootView = rootView;
    this.customTipApply = customTipApply;
    this.customTipEditText = customTipEditText;
    this.customTipLayout = customTipLayout;
    this.customTipPrefix = customTipPrefix;
    this.divider = divider;
    this.firstTipOption = firstTipOption;
    this.fourthTipOption = fourthTipOption;
    this.noTipOption = noTipOption;
    this.secondTipOption = secondTipOption;
    this.thirdTipOption = thirdTipOption;
    this.tipAllocationDescription = tipAllocationDescription;
    this.tipSectionHeader = tipSectionHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error below.
    int id;
    // Any failed lookup breaks to the throw with id set to the ID that failed. The remaining
    // lookups are skipped, so only one missing view is reported per call.
    missingId: {
      id = R.id.custom_tip_apply;
      AppCompatTextView customTipApply = ViewBindings.findChildViewById(rootView, id);
      if (customTipApply == null) {
        break missingId;
      }

      id = R.id.custom_tip_edit_text;
      TextInputEditText customTipEditText = ViewBindings.findChildViewById(rootView, id);
      if (customTipEditText == null) {
        break missingId;
      }

      id = R.id.custom_tip_layout;
      ConstraintLayout customTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTipLayout == null) {
        break missingId;
      }

      id = R.id.custom_tip_prefix;
      TextView customTipPrefix = ViewBindings.findChildViewById(rootView, id);
      if (customTipPrefix == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The five option lookups run in the order first, fourth, noTip, second, third. If both
      // fourth and second are absent, the error therefore names fourth.
      id = R.id.first;
      View firstTipOption = ViewBindings.findChildViewById(rootView, id);
      if (firstTipOption == null) {
        break missingId;
      }
      // The raw option view is used only to build the nested binding, and the holder keeps just
      // the binding.
      AmountPercentageBinding binding_firstTipOption = AmountPercentageBinding.bind(firstTipOption);

      id = R.id.fourth;
      View fourthTipOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthTipOption == null) {
        break missingId;
      }
      AmountPercentageBinding binding_fourthTipOption = AmountPercentageBinding.bind(fourthTipOption);

      id = R.id.noTip;
      View noTipOption = ViewBindings.findChildViewById(rootView, id);
      if (noTipOption == null) {
        break missingId;
      }
      AmountPercentageBinding binding_noTipOption = AmountPercentageBinding.bind(noTipOption);

      id = R.id.second;
      View secondTipOption = ViewBindings.findChildViewById(rootView, id);
      if (secondTipOption == null) {
        break missingId;
      }
      AmountPercentageBinding binding_secondTipOption = AmountPercentageBinding.bind(secondTipOption);

      id = R.id.third;
      View thirdTipOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdTipOption == null) {
        break missingId;
      }
      AmountPercentageBinding binding_thirdTipOption = AmountPercentageBinding.bind(thirdTipOption);

      id = R.id.tipAllocationDescription;
      TextView tipAllocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tipAllocationDescription == null) {
        break missingId;
      }

      id = R.id.tipSectionHeader;
      TextView tipSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tipSectionHeader == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Fourth comes directly after first
      // there, so swapping two option arguments would compile but attach the wrong option views to
      // the fields.
      return new CustomTipBinding(rootView, customTipApply, customTipEditText, customTipLayout,
          customTipPrefix, divider, binding_firstTipOption, binding_fourthTipOption,
          binding_noTipOption, binding_secondTipOption, binding_thirdTipOption,
          tipAllocationDescription, tipSectionHeader);
    }
    // Example: if noTip is absent, id is R.id.noTip, and the message carries its package:id/noTip
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
