// The Realm-generated RealmProxyInterface of app.model3.DateRange: the accessors
// the entity implements.
package io.realm;

import java.util.Date;

public interface app_model3_DateRangeRealmProxyInterface {
    Date realmGet$startDate();
    Date realmGet$endDate();
}
