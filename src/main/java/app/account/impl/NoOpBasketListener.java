/*
 * Implements BasketListener without adding any members of its own.
 */
package app.account.impl;

import ordering.BasketListener;

public class NoOpBasketListener implements BasketListener {
}
