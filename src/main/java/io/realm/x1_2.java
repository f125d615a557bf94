// The Realm-generated RealmProxyInterface of app.model3.DeliveryAddressEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface x1_2 {
    long B2();
    String C();
    String P0();
    String V1();
    String a1();
    String f();
    String t();
}
