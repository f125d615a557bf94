/*
 * Final class with no members, fields or behavior of its own.
 */
package com.lanvotro.instrument.internal;

public final class AnalyticsStub {
}
