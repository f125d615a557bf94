/*
 * Shows an order's cost breakdown from an OrderTotalData. setOrderTotal stores the object and sets
 * dirty bit 0x1, and invalidateAll sets 0x2; either bit makes executeBindings recompute every text
 * and visibility. executeBindings takes and clears the flags under the object lock and reads the
 * amounts once. It formats each amount with a string resource and hides a row with View.GONE when
 * its amount is exactly 0.0. mOrderTotal and mDirtyFlags are the state shared between the setter
 * and the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import checkout.totals.OrderTotalData;
import com.redrobin.appstore.R;

public class OrderSummaryBinding extends OrderTotalViewBinding {
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit, so hasPendingBindings reports work from construction; invalidateAll then
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public OrderSummaryBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Requests 13 slots from the roots; the superclass receives them in its own parameter
        // order, not index order, starting with slot 2, the RecyclerView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, null, sViewsWithIds));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[0]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
        );
        // Each mapped view's tag is reset to null before the binding attaches itself to the roots
        // with setRootTag.
        this.itemsList.setTag(null);
        this.subtotalText.setTag(null);
        this.taxText.setTag(null);
        this.tipText.setTag(null);
        this.discountText.setTag(null);
        this.deliveryText.setTag(null);
        this.totalText.setTag(null);
        this.serviceText.setTag(null);
        this.promoText.setTag(null);
        this.giftText.setTag(null);
        this.roundingText.setTag(null);
        this.balanceText.setTag(null);
        this.paymentText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone forces a full pass because executeBindings tests the mask 0x3, which
            // covers both this bit and the orderTotal bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderTotal(@Nullable OrderTotalData orderTotal) {
        // The field is written outside the lock and only the flag update is synchronized;
        // executeBindings later copies the field into a local.
        this.mOrderTotal = orderTotal;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock. A setOrderTotal arriving while
            // this pass runs therefore sets fresh bits and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps every view in this pass consistent with one object, even if
        // the field is replaced meanwhile.
        OrderTotalData orderTotalData = mOrderTotal;
        boolean orderTotalRewardApplied = false;
        boolean orderTotalRewardApplied1 = false;
        double orderTotalTotal = 0.0d;
        double orderTotalDeliveryFee = 0.0d;
        double orderTotalSubtotal = 0.0d;
        double orderTotalTip = 0.0d;
        double orderTotalRewards = 0.0d;
        double orderTotalTax = 0.0d;
        boolean editNameEnabledFlag = false;
        boolean editNameEnabledFlag1 = false;
        boolean editNameEnabledFlag2 = false;
        boolean editNameOrderTotalTotal = false;
        int editNameEnabledFlagVISIBLEGONE0 = 0;
        int editNameEnabledFlagVISIBLEGONE1 = 0;
        int editNameEnabledFlagVISIBLEGONE3 = 0;
        int editNameNullBooleanTruthyVISIBLEGO1 = 0;
        java.lang.String orderTotalTotalAsFormattedString = null;
        java.lang.String formatOrderTotalDeliveryFeeOrderCostFormat = null;
        java.lang.String formatOrderTotalSubtotalOrderCostFormat = null;
        java.lang.String formatOrderTotalTipOrderCostFormat = null;
        java.lang.String formatOrderTotalRewardsOrderCostDiscount = null;
        java.lang.String stringValueOfSize = null;
        java.lang.String orderTotalPromoCouponCode = null;
        java.lang.String editNameEnabledFlagString = null;
        java.lang.String orderTotalAsString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data every amount stays 0.0 and rewardApplied stays false. Every
                // amount row is then hidden, each formatted text shows 0.0, and the promo branch
                // is taken with a null code.
                if (orderTotalData != null) {
                    // read orderTotal.rewardApplied
                    orderTotalRewardApplied = orderTotalData.isRewardApplied();
                    // read orderTotal.total
                    orderTotalTotal = orderTotalData.getTotal();
                    // read orderTotal.deliveryFee
                    orderTotalDeliveryFee = orderTotalData.getDeliveryFee();
                    // read orderTotal.subtotal
                    orderTotalSubtotal = orderTotalData.getSubtotal();
                    // read orderTotal.tip
                    orderTotalTip = orderTotalData.getTip();
                    // read orderTotal.rewards
                    orderTotalRewards = orderTotalData.getRewards();
                    // read orderTotal.tax
                    orderTotalTax = orderTotalData.getTax();
                }

                // read !orderTotal.rewardApplied
                orderTotalRewardApplied1 = !orderTotalRewardApplied;
                // read String.format(paymentText.getResources().getString(R.string.order_cost_format), orderTotal.getTotal())
                orderTotalTotalAsFormattedString = String.format(paymentText.getResources().getString(R.string.order_cost_format), orderTotalTotal);

                // read orderTotal.deliveryFee != 0.0d
                editNameEnabledFlag = orderTotalDeliveryFee != 0.0d;
                // read String.format(taxText.getResources().getString(R.string.order_cost_format), orderTotal.getDeliveryFee())
                formatOrderTotalDeliveryFeeOrderCostFormat = String.format(taxText.getResources().getString(R.string.order_cost_format), orderTotalDeliveryFee);
                // read String.format(totalText.getResources().getString(R.string.order_cost_format), orderTotal.getSubtotal())
                formatOrderTotalSubtotalOrderCostFormat = String.format(totalText.getResources().getString(R.string.order_cost_format), orderTotalSubtotal);

                // read orderTotal.tip != 0.0d
                editNameEnabledFlag2 = orderTotalTip != 0.0d;
                // read String.format(roundingText.getResources().getString(R.string.order_cost_format), orderTotal.getTip())
                formatOrderTotalTipOrderCostFormat = String.format(roundingText.getResources().getString(R.string.order_cost_format), orderTotalTip);
                // read String.format(discountText.getResources().getString(R.string.order_cost_discount), orderTotal.getRewards())
                formatOrderTotalRewardsOrderCostDiscount = String.format(discountText.getResources().getString(R.string.order_cost_discount), orderTotalRewards);

                // read orderTotal.rewards != 0.0d
                editNameEnabledFlag1 = orderTotalRewards != 0.0d;
                // read orderTotal.tax != 0.0d
                editNameOrderTotalTotal = orderTotalTax != 0.0d;
                // read String.format(promoText.getResources().getString(R.string.order_cost_format), orderTotal.getTax())
                stringValueOfSize = String.format(promoText.getResources().getString(R.string.order_cost_format), orderTotalTax);
                // 0x20: promo text needed, 0x10: redeemed rewards text needed
                if ((dirtyFlags & 0x3L) != 0) {
                    // When no reward is applied, bit 0x20 requests the promo-code text; otherwise
                    // 0x10 is set. Only 0x20 is tested further down.
                    if (orderTotalRewardApplied1) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read orderTotal.deliveryFee != 0.0d ? View.VISIBLE : View.GONE
                editNameEnabledFlagVISIBLEGONE3 = editNameEnabledFlag ? android.view.View.VISIBLE : android.view.View.GONE;
                // read orderTotal.tip != 0.0d ? View.VISIBLE : View.GONE
                editNameEnabledFlagVISIBLEGONE0 = editNameEnabledFlag2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read orderTotal.rewards != 0.0d ? View.VISIBLE : View.GONE
                editNameEnabledFlagVISIBLEGONE1 = editNameEnabledFlag1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read orderTotal.tax != 0.0d ? View.VISIBLE : View.GONE
                editNameNullBooleanTruthyVISIBLEGO1 = editNameOrderTotalTotal ? android.view.View.VISIBLE : android.view.View.GONE;
                // Each block records the branch of one visibility test as a flag pair, for example
                // a delivery fee of 4.99 sets 0x200 and 0.0 sets 0x100. The outer test always
                // holds here because it repeats the enclosing condition and bits are only added.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (editNameEnabledFlag) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (editNameEnabledFlag2) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (editNameEnabledFlag1) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (editNameOrderTotalTotal) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
        }

        // Reached only when 0x20 was set above, that is, when the order changed and no reward is
        // applied; otherwise the promo code and promo text stay null.
        if ((dirtyFlags & 0x20L) != 0) {
            // A null order still formats the promo string, passing a null code as the argument.
            if (orderTotalData != null) {
                // read orderTotal.promoCouponCode
                orderTotalPromoCouponCode = orderTotalData.getPromoCouponCode();
            }
                // read String.format(tipText.getResources().getString(R.string.order_total_promo), orderTotal.getPromoCouponCode())
                editNameEnabledFlagString = String.format(tipText.getResources().getString(R.string.order_total_promo), orderTotalPromoCouponCode);
        }

        // Example: rewardApplied true makes orderTotalRewardApplied1 false, so tipText gets the
        // redeemed-rewards string, formatted with no arguments, and the null promo text is
        // ignored.
        if ((dirtyFlags & 0x3L) != 0) {
                // read !orderTotal.rewardApplied ? promo text : redeemed rewards text
                orderTotalAsString = orderTotalRewardApplied1 ? editNameEnabledFlagString : String.format(tipText.getResources().getString(R.string.order_total_redeemed_rewards));
        }
        // Views are written only on a full pass. subtotalText, serviceText and giftText get only a
        // visibility, shared with a neighbouring amount row; e.g. a tip of 2.5 makes giftText and
        // roundingText VISIBLE. tipText follows the rewards test, so a zero rewards amount also
        // hides the promo text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.subtotalText.setVisibility(editNameEnabledFlagVISIBLEGONE3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, formatOrderTotalDeliveryFeeOrderCostFormat);
            this.taxText.setVisibility(editNameEnabledFlagVISIBLEGONE3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, orderTotalAsString);
            this.tipText.setVisibility(editNameEnabledFlagVISIBLEGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, formatOrderTotalRewardsOrderCostDiscount);
            this.discountText.setVisibility(editNameEnabledFlagVISIBLEGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, formatOrderTotalSubtotalOrderCostFormat);
            this.serviceText.setVisibility(editNameNullBooleanTruthyVISIBLEGO1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoText, stringValueOfSize);
            this.promoText.setVisibility(editNameNullBooleanTruthyVISIBLEGO1);
            this.giftText.setVisibility(editNameEnabledFlagVISIBLEGONE0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roundingText, formatOrderTotalTipOrderCostFormat);
            this.roundingText.setVisibility(editNameEnabledFlagVISIBLEGONE0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentText, orderTotalTotalAsFormattedString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled; the value is cast without a type check, so an object that
        // is not an OrderTotalData throws ClassCastException.
        if (1 == variableId) {
            setOrderTotal((checkout.totals.OrderTotalData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so nothing observed here triggers a rebind.
        return false;
    }
}
