/*
 * Marks a rejected coupon, keeping the underlying throwable as its cause.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

class InvalidCouponException(
    throwable: Throwable
) : Exception(throwable)
