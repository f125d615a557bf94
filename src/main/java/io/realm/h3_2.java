// The Realm-generated RealmProxyInterface of app.model3.PostalAddress, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface h3_2 {
    String s();
    String o3();
    String I();
    String H();
}
