// The Realm-generated RealmProxyInterface of app.model3.AccountSummary: the accessors
// the entity implements.
package io.realm;

import app.model3.PostalAddress;
import java.util.Date;

public interface app_model3_AccountSummaryRealmProxyInterface {
    int realmGet$visitCount();
    RealmList realmGet$history();
    Date realmGet$lastSeenAt();
    PostalAddress realmGet$address();
    RealmList realmGet$cards();
    Date realmGet$startedAt();
    Date realmGet$endedAt();
    boolean realmGet$active();
    String realmGet$accountId();
    String realmGet$firstName();
    String realmGet$lastName();
    String realmGet$phoneNumber();
    Date realmGet$createdAt();
    Date realmGet$updatedAt();
}
