/*
 * Holds typed references to the image, icon, name text and quantity selector of the
 * burger_quantity_selector_item layout, and creates them by inflating that layout through the
 * data-binding runtime. The three-argument inflate supplies the default binding component and
 * delegates to the four-argument overload, which does the inflation. The protected constructor
 * only stores views that a concrete subclass has already found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.ToolkitQuantitySelectorView;

public abstract class BurgerQuantitySelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final DrabeLioTextView itemName;

  @NonNull
  public final ToolkitQuantitySelectorView quantitySelector;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it as the number of observable
   * fields it tracks; the four views are stored as given.
   */
  protected BurgerQuantitySelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemImage, ImageView itemIcon, DrabeLioTextView itemName,
      ToolkitQuantitySelectorView quantitySelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.quantitySelector = quantitySelector;
  }

  @NonNull
  public static BurgerQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BurgerQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; component is passed
    // through in place of the default binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.burger_quantity_selector_item, parent, attachToParent, component);
  }
}
