/*
 * Re-exposes the global cancel-order action from GlobalDirections for the order confirmation
 * screen.
 */
package com.seltatix.apps.stock.views.order.checkout.success;

import androidx.annotation.NonNull;

import navigation.GlobalDirections;

public class OrderConfirmationNavDirections {
    @NonNull
    public static GlobalDirections.CancelOrderAction cancelOrder() {
        return GlobalDirections.cancelOrder();
    }
}
