/*
 * Holds a start and an end Date for Realm, and WeeklyHours keeps one of these per weekday. Nothing
 * here sets the dates, so both start as null.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_DateRangeRealmProxyInterface;

import java.util.Date;

/**
 * Realm date pair: realmGet$startDate returns startDate and realmGet$endDate returns endDate.
 */
public class DateRange extends RealmObject implements app_model3_DateRangeRealmProxyInterface {
    private Date startDate;
 private Date endDate;

    public DateRange() {
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }
}
