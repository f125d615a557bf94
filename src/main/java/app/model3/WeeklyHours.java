/*
 * Groups seven DateRange links, one per weekday, under a long id for Realm. Nothing here sets
 * them, so a new instance has id 0 and every day null. A day with no DateRange reads as null
 * rather than as an empty range.
 */
package app.model3;

import io.realm.RealmObject;
import io.realm.app_model3_WeeklyHoursRealmProxyInterface;

/**
 * One DateRange per weekday. realmGet$mondayHours is Monday, realmGet$tuesdayHours Tuesday,
 * realmGet$wednesdayHours Wednesday, realmGet$thursdayHours Thursday, realmGet$fridayHours Friday,
 * realmGet$saturdayHours Saturday and realmGet$sundayHours Sunday; realmGet$id returns id.
 */
public class WeeklyHours extends RealmObject implements app_model3_WeeklyHoursRealmProxyInterface {
    private long id;

    public WeeklyHours() {
    }

    /**
     * Each day is its own DateRange reference. Nothing here checks that a start comes before its
     * end or that days do not overlap.
     */
    private DateRange mondayHours;
    private DateRange tuesdayHours;
    private DateRange wednesdayHours;
    private DateRange thursdayHours;
    private DateRange fridayHours;
    private DateRange saturdayHours;
    private DateRange sundayHours;

    
    @Override
    public DateRange realmGet$wednesdayHours() {
        return wednesdayHours;
    }

   
    @Override
    public DateRange realmGet$thursdayHours() {
        return thursdayHours;
    }

  
    @Override
    public DateRange realmGet$sundayHours() {
        return sundayHours;
    }

  
    @Override
    public DateRange realmGet$tuesdayHours() {
        return tuesdayHours;
    }

   
    @Override
    public long realmGet$id() {
        return id;
    }

   
    @Override
    public DateRange realmGet$fridayHours() {
        return fridayHours;
    }

    
    @Override
    public DateRange realmGet$mondayHours() {
        return mondayHours;
    }
    

    @Override
    public DateRange realmGet$saturdayHours() {
        return saturdayHours;
    }
}
