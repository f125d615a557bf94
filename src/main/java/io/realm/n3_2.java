// The Realm-generated RealmProxyInterface of app.model3.DateRange, under its shrunk name: the accessors
// the entity implements.
package io.realm;

import java.util.Date;

public interface n3_2 {
    Date j0();
    Date v2();
}
