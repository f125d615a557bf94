// The Realm-generated RealmProxyInterface of app.model3.AddressEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface n1_2 {
    String D();
    String X1();
    String f();
    String g2();
    String i2();
    String v1();
    String y();
}
