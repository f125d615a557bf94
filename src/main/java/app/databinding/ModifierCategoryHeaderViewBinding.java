/*
 * Declares the typed view fields for the modifier_category_header_view data-binding layout: an
 * accordion arrow, a divider, three DrabeLio text views and three spacer views. A subclass builds
 * the instance by passing already-cast views into the protected constructor. The static inflate
 * methods inflate R.layout.modifier_category_header_view through ViewDataBinding.inflateInternal
 * and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

public abstract class ModifierCategoryHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accordionArrow;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ImageView categoryHeaderDivider;

  @NonNull
  public final DrabeLioTextView chooseOneText;

  @NonNull
  public final DrabeLioTextView sectionHeader;

  @NonNull
  public final DrabeLioTextView sectionRequiredOrOptional;

  @NonNull
  public final View spaceAfterDivider;

  @NonNull
  public final View topSpace;

  /**
   * Views arrive in the order their fields are declared, not in layout order, so any subclass has
   * to pass each array slot to the matching parameter.
   */
  protected ModifierCategoryHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accordionArrow, View bottomSpace,
      ImageView categoryHeaderDivider, DrabeLioTextView chooseOneText, DrabeLioTextView sectionHeader,
      DrabeLioTextView sectionRequiredOrOptional, View spaceAfterDivider, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionArrow = accordionArrow;
    this.bottomSpace = bottomSpace;
    this.categoryHeaderDivider = categoryHeaderDivider;
    this.chooseOneText = chooseOneText;
    this.sectionHeader = sectionHeader;
    this.sectionRequiredOrOptional = sectionRequiredOrOptional;
    this.spaceAfterDivider = spaceAfterDivider;
    this.topSpace = topSpace;
  }

  @NonNull
  public static ModifierCategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifierCategoryHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a
    // ModifierCategoryHeaderViewBinding.
    return (ModifierCategoryHeaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.modifier_category_header_view, root, attachToRoot, component);
  }
}
