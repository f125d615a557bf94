/*
 * Holds one past order: money amounts, status and time strings, store, delivery address, and lists
 * of products, discounts, fees, donations and custom fields. Fields are public so the parceling
 * code can fill them directly, and getters return them as stored. Identity depends on orderId
 * alone. Helpers check required custom fields for a scope and build a short multi-line product
 * preview.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import android.text.TextUtils;

import app.drabelio.model.DeliveryAddress;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

/**
 * Parceler reads and writes the public fields directly and uses the implicit no-arg constructor.
 */
@Parcel
public class RecentOrder {

    public String arrivalStatus;
    public List<BasketCustomField> customFields;
    public double customerHandOffCharge;
    public String deliveryMode;
    public ParcelDeliveryAddress deliveryAddress;
    public double discount;
    public List<OrderDonation> donations;
    public boolean isEditable;
    public String oloId;
    public List<Discount> orderDiscounts;
    public List<OrderProduct> orderProducts;
    public String orderId;
    public String orderRef;
    public String readyTime;
    public String status;
    public Store store;
    public double subtotal;
    public double taxes;
    public String timeMode;
    public String timePlaced;
    public double tip;
    public double total;
    public double totalFees;
    public double totalDonations;
    public List<OrderProduct> unavailableProducts;
    public long vendorId;
    public String vendorName;
    public String vendorReference;
    public boolean isRewardsApplied;
    public List<OrderFee> orderFees;

    public String getArriveStatus() {
        return arrivalStatus;
    }

    public List<BasketCustomField> getCustomFields() {
        return customFields;
    }

    public double getCustomerHandOffCharge() {
        return customerHandOffCharge;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * Returns the stored ParcelDeliveryAddress typed as the broader DeliveryAddress.
     */
    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public double getDiscount() {
        return discount;
    }

    public List<Discount> getDiscounts() {
        return orderDiscounts;
    }

    public String getOloId() {
        return oloId;
    }

    public List<OrderFee> getOrderFees() {
        return orderFees;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public String getStatus() {
        return status;
    }

    public Store getStore() {
        return store;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTaxes() {
        return taxes;
    }

    public String getTimeMode() {
        return timeMode;
    }

    public String getTimePlaced() {
        return timePlaced;
    }

    public double getTip() {
        return tip;
    }

    public double getTotal() {
        return total;
    }

    public List<OrderProduct> getUnavailableProducts() {
        return unavailableProducts;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorReference() {
        return vendorReference;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsRewardsApplied() {
        return isRewardsApplied;
    }

    /**
     * Any DeliveryAddress is wrapped in a new ParcelDeliveryAddress so the field keeps the type
     * the parcel code writes; null clears it.
     */
    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        if (deliveryAddress == null) {
            this.deliveryAddress = null;
        } else {
            this.deliveryAddress = new ParcelDeliveryAddress(deliveryAddress);
        }
    }

    /**
     * Only orderId counts, so two orders with the same orderId are equal whatever their other
     * fields. orderId must be set on this instance.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RecentOrder) {
            RecentOrder order = (RecentOrder) o;
            return orderId.equals(order.orderId);
        }
        return false;
    }

    /**
     * Matches equals by hashing orderId alone.
     */
    @Override
    public int hashCode() {
        return orderId.hashCode();
    }

    /**
     * True as soon as one required field has exactly this scope; customFields must be non-null.
     */
    public boolean needCustomFields(String scope) {
        for (BasketCustomField customField : customFields) {
            if (customField.isRequired() && customField.getScope().equals(scope)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only if a required field in this scope has a value that TextUtils.isEmpty sees as
     * empty, meaning null or zero-length.
     */
    public boolean isRequiredCustomFieldEmpty(String scope) {
        for (BasketCustomField customField : customFields) {
            if (customField.isRequired() && customField.getScope().equals(scope)) {
                if(TextUtils.isEmpty(customField.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getProductsDescription() {
        // Up to 3 product names separated by \n; with more products the last line tells how many are left
        int maxPreviewCount = 3;
        // take(3) leaves at most three products, so previewCount is min(size, 3): 5 products give
        // 3, 2 give 2. orderProducts must be non-null.
        int previewCount = Observable.from(orderProducts).take(maxPreviewCount).toList().toBlocking().firstOrDefault(new ArrayList<>()).size();
        String[] productNames = new String[previewCount];

        for (int i = 0; i < previewCount; i++) {
            productNames[i] = orderProducts.get(i).getName();
        }

        // The last of the three lines is replaced by a count that includes itself. With 5 products
        // the preview shows two names, then "3 more items..." (5 − 2). With exactly 3 products all
        // three names stay.
        if (orderProducts.size() > maxPreviewCount) {
            productNames[previewCount - 1] = (orderProducts.size() - 2 ) + " more items...";
        }

        return TextUtils.join("\n", productNames);
    }
}
