/*
 * Empty final class with no fields or methods, holding no state.
 */
package com.lanvotro.instrument.internal;

public final class OrderSummary {
}
