/*
 * Holds a start and end Date, optional links to neighbouring instances, and helpers that turn the
 * times into Joda LocalTime values. Equality and hashing look only at the two times and never at
 * the links.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.util.Date;

import org.joda.time.LocalTime;
import org.parceler.Parcel;

@Parcel
public class StartEndTime implements Serializable {

    private Date endTime;
    private StartEndTime nextDay;
    private StartEndTime prevDay;
    private Date startTime;

    public StartEndTime () {}

    /**
     * Compares start and end only; with a null time on this instance the result is false even
     * against equal values, though equals(Object) still returns true for the same reference.
     */
    public boolean equals(StartEndTime obj) {
        if (obj == null)
            return false;

        // a missing time never matches
        if (startTime == null || endTime == null)
            return false;


        return startTime.equals(obj.startTime)
                && endTime.equals(obj.endTime);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal here before the null-time check is reached.
        return obj == this || (obj instanceof StartEndTime && equals((StartEndTime) obj));
    }

    @Override
    public int hashCode() {
        // A null time hashes as 0; prevDay and nextDay are left out, as in equals.
        int result = startTime != null ? startTime.hashCode() : 0;
        return 31 * result + (endTime != null ? endTime.hashCode() : 0);
    }

    public LocalTime getLocalEndTime() {
        // Joda rejects a null Date, so these conversions suit instances where hasHours is true.
        return LocalTime.fromDateFields(endTime);
    }

    public LocalTime getLocalStartTime() {
        return LocalTime.fromDateFields(startTime);
    }

    public boolean overlapsDay() {
        // True when the end falls before the start, e.g. start 22:00 and end 02:00 on the same
        // date; false when either time is missing.
        return hasHours() && endTime.before(startTime);
    }

    public StartEndTime(Date start, Date end)
    {
        setStartTime(start);
        setEndTime(end);
    }

    public Date getEndTime() {
        return endTime;
    }

    public StartEndTime getNexDay() {
        return nextDay;
    }

    public StartEndTime getPrevDay() {
        return prevDay;
    }

    public Date getStartTime() {
        return startTime;
    }

    public boolean hasHours() {
        return startTime != null && endTime != null;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setNextDay(StartEndTime startEndTime) {
        this.nextDay = startEndTime;
    }

    public void setPrevDay(StartEndTime startEndTime) {
        this.prevDay = startEndTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

}
