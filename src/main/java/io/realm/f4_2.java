// The Realm-generated RealmProxyInterface of app.model3.MenuItemEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface f4_2 {
    boolean G1();
    String T1();
    boolean W();
    String W1();
    String d0();
    String l0();
    int o0();
    String o2();
}
