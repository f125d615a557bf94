// The Realm-generated RealmProxyInterface of app.model3.LabelEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface d4_2 {
    String A0();
}
