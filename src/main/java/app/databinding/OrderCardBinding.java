/*
 * Abstract data-binding base for an order card. It holds references to the card's views, including
 * a nested DeliveryDetailsBinding, and three bound variables (order, total and action handler)
 * that a subclass writes through the abstract setters. The getters return those fields directly,
 * so they show the last value set whether or not a rebind has run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderActions;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import orders.RecentOrderWrapper;

public abstract class OrderCardBinding extends ViewDataBinding {
  /**
   * The bound order. The subclass reads it in executeBindings to build the order-number text.
   */
  protected RecentOrderWrapper orderItem;

  /**
   * Total value. The subclass stores it but draws it into no view.
   */
  protected Double orderTotal;

  /**
   * The subclass reads the handler at click time, so swapping it needs no rebind.
   */
  protected FavoriteOrderActions orderHandler;

  /**
   * Null when the inflated view has no delivery details layout in that slot.
   */
  public final DeliveryDetailsBinding deliveryDetails;

  public final AppCompatImageView dividerLine;

  public final DrabeLioButton modifyOrderButton;

  public final DrabeLioButton orderAgainButton;

  public final CardView orderCard;

  public final TextView firstProductNameText;

  public final RecyclerView itemsList;

  public final TextView productCountText;

  public final AppCompatTextView questionsAboutOrderButton;

  public final DrabeLioButton actionButton;

  public final TextView orderNumberText;

  protected OrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeliveryDetailsBinding deliveryDetails, AppCompatImageView dividerLine,
      DrabeLioButton modifyOrderButton, DrabeLioButton orderAgainButton, CardView orderCard,
      TextView firstProductNameText, RecyclerView itemsList, TextView productCountText,
      AppCompatTextView questionsAboutOrderButton, DrabeLioButton actionButton, TextView orderNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryDetails = deliveryDetails;
    this.dividerLine = dividerLine;
    this.modifyOrderButton = modifyOrderButton;
    this.orderAgainButton = orderAgainButton;
    this.orderCard = orderCard;
    this.firstProductNameText = firstProductNameText;
    this.itemsList = itemsList;
    this.productCountText = productCountText;
    this.questionsAboutOrderButton = questionsAboutOrderButton;
    this.actionButton = actionButton;
    this.orderNumberText = orderNumberText;
  }

  public RecentOrderWrapper getOrder() {
    return orderItem;
  }

  public Double getTotal() {
    return orderTotal;
  }

  public FavoriteOrderActions getHandler() {
    return orderHandler;
  }

  public abstract void setOrder(RecentOrderWrapper orderItem);

  /**
   * Each implementation decides whether setting the total triggers a rebind.
   */
  public abstract void setTotal(Double orderTotal);

  public abstract void setHandler(FavoriteOrderActions orderHandler);
}
