// The Realm-generated RealmProxyInterface of app.model3.AccountSummary, under its shrunk name: the accessors
// the entity implements.
package io.realm;

import app.model3.PostalAddress;
import java.util.Date;

public interface j3_2 {
    int d1();
    RealmList E1();
    Date e();
    PostalAddress d3();
    RealmList H1();
    Date F1();
    Date r3();
    boolean D2();
    String U2();
    String i();
    String t0();
    String b3();
    Date realmGet$createdAt();
    Date j3();
}
