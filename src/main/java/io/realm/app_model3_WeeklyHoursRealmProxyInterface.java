// The Realm-generated RealmProxyInterface of app.model3.WeeklyHours: the accessors
// the entity implements.
package io.realm;

import app.model3.DateRange;

public interface app_model3_WeeklyHoursRealmProxyInterface {
    DateRange realmGet$wednesdayHours();
    DateRange realmGet$thursdayHours();
    DateRange realmGet$sundayHours();
    DateRange realmGet$tuesdayHours();
    long realmGet$id();
    DateRange realmGet$fridayHours();
    DateRange realmGet$mondayHours();
    DateRange realmGet$saturdayHours();
}
