// The Realm-generated RealmProxyInterface of app.model3.WeeklyHours, under its shrunk name: the accessors
// the entity implements.
package io.realm;

import app.model3.DateRange;

public interface t3_2 {
    DateRange I0();
    DateRange M1();
    DateRange M2();
    DateRange R2();
    long a();
    DateRange l3();
    DateRange x1();
    DateRange y1();
}
