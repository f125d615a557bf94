// The Realm-generated RealmProxyInterface of app.model3.RealmRecentOrder, under its shrunk name: the accessors
// the entity implements.
package io.realm;

import app.model3.DeliveryAddressEntity;

public interface b3_2 {
    String G();
    String realmGet$status();
    RealmList u();
    RealmList U();
    RealmList h3();
    double H0();
    double x0();
    double n3();
    double Y();
    double K();
    RealmList W0();
    String o1();
    String U0();
    String u2();
    String e0();
    String x2();
    String L2();
    long w();
    String r();
    String I1();
    long a();
    boolean n1();
    boolean D1();
    DeliveryAddressEntity Q();
    double n2();
    RealmList y0();
}
