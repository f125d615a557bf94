/*
 * Abstract data binding for list_item_favorited_order, holding typed references to its title,
 * icons, reorder button, card, item list and date views, plus a FavoriteOrderActions view model.
 * The three-argument inflate supplies the default binding component and delegates to the
 * four-argument overload, which inflates the layout through the data-binding runtime. The concrete
 * subclass implements setViewModel; getViewModel only returns what was stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderActions;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public abstract class FavoritedOrderBinding extends ViewDataBinding {
  @NonNull
  public final ToolkitUnderlinedTextView orderTitle;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView orderIcon;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final DrabeLioButton reorderButton;

  @NonNull
  public final CardView orderCard;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView orderDate;

  /**
   * Holds the value last given to setViewModel and is null until one is set; it is protected so
   * the subclass can store it.
   */
  protected FavoriteOrderActions mViewModel;

  /**
   * The views arrive already found and cast by the subclass; this constructor forwards the binding
   * component, root and local field count to ViewDataBinding and stores the views.
   */
  protected FavoritedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolkitUnderlinedTextView orderTitle, AppCompatImageView favoriteIcon,
      AppCompatImageView orderIcon, AppCompatImageView chevronIcon, DrabeLioButton reorderButton,
      CardView orderCard, RecyclerView itemsList, TextView orderDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTitle = orderTitle;
    this.favoriteIcon = favoriteIcon;
    this.orderIcon = orderIcon;
    this.chevronIcon = chevronIcon;
    this.reorderButton = reorderButton;
    this.orderCard = orderCard;
    this.itemsList = itemsList;
    this.orderDate = orderDate;
  }

  @Nullable
  public FavoriteOrderActions getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FavoriteOrderActions ViewModel);

  @NonNull
  public static FavoritedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoritedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; component is passed
    // through in place of the default binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_favorited_order, parent, attachToParent, component);
  }
}
