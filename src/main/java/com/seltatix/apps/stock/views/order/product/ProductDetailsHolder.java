/*
 * Declares ProductDetailsHolder, a final class with no fields or methods.
 */
package com.seltatix.apps.stock.views.order.product;

public final class ProductDetailsHolder {}
