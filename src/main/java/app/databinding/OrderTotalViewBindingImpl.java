package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import checkout.totals.OrderTotalData;

import com.redrobin.appstore.R;

/**
 * Concrete binding for order_total_view: each amount of the bound OrderTotalData is written to its
 * text view as a price.
 */
public class OrderTotalViewBindingImpl extends OrderTotalViewBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemsList, 1);
    sViewsWithIds.put(R.id.subtotalText, 2);
    sViewsWithIds.put(R.id.taxText, 3);
    sViewsWithIds.put(R.id.tipText, 4);
    sViewsWithIds.put(R.id.discountText, 5);
    sViewsWithIds.put(R.id.deliveryText, 6);
    sViewsWithIds.put(R.id.totalText, 7);
    sViewsWithIds.put(R.id.serviceText, 8);
    sViewsWithIds.put(R.id.promoText, 9);
    sViewsWithIds.put(R.id.giftText, 10);
    sViewsWithIds.put(R.id.roundingText, 11);
    sViewsWithIds.put(R.id.balanceText, 12);
    sViewsWithIds.put(R.id.paymentText, 13);
  }

  private long mDirtyFlags = -1L;

  public OrderTotalViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private OrderTotalViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[13]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setOrderTotal(@Nullable OrderTotalData orderTotal) {
    this.mOrderTotal = orderTotal;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderTotalData orderTotal = mOrderTotal;
    if ((dirtyFlags & 0x3L) != 0 && orderTotal != null) {
      subtotalText.setText(price(orderTotal.getSubtotal()));
      discountText.setText(price(orderTotal.getRewards()));
      promoText.setText(price(orderTotal.getPromoCode()));
      deliveryText.setText(price(orderTotal.getDeliveryFee()));
      taxText.setText(price(orderTotal.getTax()));
      tipText.setText(price(orderTotal.getTip()));
      totalText.setText(price(orderTotal.getTotal()));
      paymentText.setText(price(orderTotal.getTotal()));
    }
  }

  private String price(double amount) {
    return getRoot().getResources().getString(R.string.product_cost, amount);
  }
}
