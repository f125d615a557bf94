/*
 * Abstract data-binding base for the modifier title item layout. It holds final references to the
 * item's views, which a generated subclass sets once through the constructor. Both inflate paths
 * go through ViewDataBinding.inflateInternal, which inflates the layout and returns the binding
 * created for it. inflate only supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

public abstract class ModifierTitleItemBinding extends ViewDataBinding {
  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final DrabeLioTextView titleOne;

  public final DrabeLioTextView titleTwo;

  public final ImageView iconThree;

  public final DrabeLioTextView titleThree;

  public final ConstraintLayout itemRoot;

  public final DrabeLioTextView subtitleOne;

  public final DrabeLioTextView subtitleTwo;

  public final View dividerTop;

  public final View dividerBottom;

  public final ImageView accordionArrow;

  public final View bottomDivider;

  public final DrabeLioTextView burgerPrice;

  public final DrabeLioTextView burgerQuantityText;

  protected ModifierTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, DrabeLioTextView titleOne, DrabeLioTextView titleTwo,
      ImageView iconThree, DrabeLioTextView titleThree, ConstraintLayout itemRoot,
      DrabeLioTextView subtitleOne, DrabeLioTextView subtitleTwo, View dividerTop, View dividerBottom,
      ImageView accordionArrow, View bottomDivider, DrabeLioTextView burgerPrice,
      DrabeLioTextView burgerQuantityText) {
    // _localFieldCount is the number of observable fields the subclass tracks. The view references
    // are only stored here and never touched.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.iconThree = iconThree;
    this.titleThree = titleThree;
    this.itemRoot = itemRoot;
    this.subtitleOne = subtitleOne;
    this.subtitleTwo = subtitleTwo;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.accordionArrow = accordionArrow;
    this.bottomDivider = bottomDivider;
    this.burgerPrice = burgerPrice;
    this.burgerQuantityText = burgerQuantityText;
  }

  /**
   * Deprecated entry point that takes the binding component explicitly. The cast assumes the
   * binding created for modifier_title_item is of this type.
   */
  @Deprecated
  public static ModifierTitleItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (ModifierTitleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.modifier_title_item, root, attachToRoot, _bindingComponent);
  }

  public static ModifierTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the globally set component, which may be null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
