/*
 * Abstract data-binding base for the order total layout, holding a list plus twelve text views for
 * the subtotal, tax, tip and other totals lines. Subclasses implement setOrderTotal, and the
 * protected mOrderTotal field is available to them. The static inflate methods build the concrete
 * binding through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import checkout.totals.OrderTotalData;

import com.redrobin.appstore.R;

public abstract class OrderTotalViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final AppCompatTextView taxText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView deliveryText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView serviceText;

  @NonNull
  public final AppCompatTextView promoText;

  @NonNull
  public final AppCompatTextView giftText;

  @NonNull
  public final AppCompatTextView roundingText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final AppCompatTextView paymentText;

  protected OrderTotalData mOrderTotal;

  /**
   * Views arrive as separate arguments in a fixed order. Twelve of them share AppCompatTextView,
   * so a caller that swaps two still compiles but binds the wrong lines.
   */
  protected OrderTotalViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList, AppCompatTextView subtotalText, AppCompatTextView taxText,
      AppCompatTextView tipText, AppCompatTextView discountText, AppCompatTextView deliveryText,
      AppCompatTextView totalText, AppCompatTextView serviceText, AppCompatTextView promoText,
      AppCompatTextView giftText, AppCompatTextView roundingText,
      AppCompatTextView balanceText, AppCompatTextView paymentText) {
    // _localFieldCount goes to ViewDataBinding unchanged, and the subclass decides how many
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.subtotalText = subtotalText;
    this.taxText = taxText;
    this.tipText = tipText;
    this.discountText = discountText;
    this.deliveryText = deliveryText;
    this.totalText = totalText;
    this.serviceText = serviceText;
    this.promoText = promoText;
    this.giftText = giftText;
    this.roundingText = roundingText;
    this.balanceText = balanceText;
    this.paymentText = paymentText;
  }

  public abstract void setOrderTotal(@Nullable OrderTotalData orderTotal);

  @NonNull
  public static OrderTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.getDefaultComponent(). The four-argument overload is deprecated, so new
    // callers should use this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the binding created for R.layout.order_total_view is a subclass of
    // this type; otherwise it throws ClassCastException.
    return (OrderTotalViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_total_view, root, attachToRoot, component);
  }
}
