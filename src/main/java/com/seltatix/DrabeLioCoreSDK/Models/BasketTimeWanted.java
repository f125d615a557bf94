/*
 * Holds a wanted date and time as separate year, month, day, hour and minute ints, plus a manual
 * flag. The DateTime constructors fill the ints through set, while the six-int constructor stores
 * its values directly.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class BasketTimeWanted {
    public int year, month, day, hour, minute;
    public boolean isManualFire = false;

    /**
     * Fields start from a newly constructed DateTime. The int constructor instead stores values as
     * given, with no range checks.
     */
    public BasketTimeWanted() {
        set(new DateTime());
    }

    /**
     * Month comes from getMonthOfYear, so January is 1, and hour is the hour of day from 0 to 23.
     */
    protected void set(DateTime dateTime) {
        year = dateTime.getYear();
        month = dateTime.getMonthOfYear();
        day = dateTime.getDayOfMonth();
        hour = dateTime.getHourOfDay();
        minute = dateTime.getMinuteOfHour();
    }

    public BasketTimeWanted(DateTime dateTime) {
        // Delegates with isManualFire set to false.
        this(dateTime, false);
    }

    public BasketTimeWanted(DateTime dateTime, boolean isManualFire) {
        this.isManualFire = isManualFire;
        set(dateTime);
    }

    public BasketTimeWanted(boolean isManualFire, int year, int month, int day, int hour, int minute) {
        this.isManualFire = isManualFire;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }
}
