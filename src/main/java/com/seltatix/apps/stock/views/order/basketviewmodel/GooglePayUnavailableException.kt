/*
 * Private exception whose fixed message states that Google Pay is unavailable.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

private class GooglePayUnavailableException :
    IllegalStateException("Google Pay is not available.") {

}
