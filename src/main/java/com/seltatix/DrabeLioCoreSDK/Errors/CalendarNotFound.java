package com.seltatix.DrabeLioCoreSDK.Errors;

/**
 * The store has no schedule (calendar) for the asked order type.
 */
public class CalendarNotFound extends DrabeLioException {

    public CalendarNotFound() {
        super("No calendar found for this order type");
    }
}
