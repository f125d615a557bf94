package com.seltatix.apps.stock.views.order.checkout.success;

import androidx.annotation.NonNull;

import directions.MainNavDirections;

/**
 * Exposes the confirmation screen's one direction, the shared cancel-order action.
 */
public class OrderConfirmationNavDirections {
    @NonNull
    public static MainNavDirections.CancelOrderAction getDirections() {
        return MainNavDirections.cancelOrder();
    }
}
