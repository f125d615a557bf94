/*
 * An empty final class that declares no constants or other members.
 */
package com.seltatix.apps.stock.views.order.checkout;

public final class CheckoutConstants {
}
