package com.seltatix.DrabeLioCoreSDK.Models;

import org.joda.time.b_2;
import org.parceler.Parcel;

@Parcel
public class BasketTimeWanted {
    public int year, month, day, hour, minute;
    /**
     * Defaults to false unless a constructor sets it.
     */
    public boolean isManualFire = false;

    /**
     * Fields start from a newly constructed b_2. The int constructor instead stores values as
     * given, with no range checks.
     */
    public BasketTimeWanted() {
        set(new b_2());
    }

    protected void set(b_2 dateTime) {
        year = dateTime.D();
        month = dateTime.B();
        day = dateTime.y();
        hour = dateTime.z();
        minute = dateTime.A();
    }

    public BasketTimeWanted(b_2 dateTime) {
        this(dateTime, false);
    }

    public BasketTimeWanted(b_2 dateTime, boolean isManualFire) {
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
