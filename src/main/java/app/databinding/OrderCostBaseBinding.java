/*
 * Declares the abstract data-binding type for the item_order_total_fee_view layout, holding a name
 * text and an amount text beside an OrderTotalFeeData variable. inflate and inflateWithComponent
 * delegate to ViewDataBinding.inflateInternal and cast the result, and the concrete subclass
 * supplies setFee.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;

import checkout.totals.OrderTotalFeeData;

public abstract class OrderCostBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView amountText;

  /**
   * Nothing in this class writes mFee; only setFee, implemented in a subclass, can change it.
   */
  protected OrderTotalFeeData mFee;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
   * variables from it.
   */
  protected OrderCostBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.amountText = amountText;
  }

  public abstract void setFee(@Nullable OrderTotalFeeData orderCost);

  @NonNull
  public static OrderCostBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses whatever component DataBindingUtil holds as the default at call time.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderCostBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast needs the binding built for item_order_total_fee_view to be a subclass of this
    // type; otherwise it throws ClassCastException.
    return (OrderCostBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_total_fee_view, root, attachToRoot, component);
  }
}
