// The Realm-generated RealmProxyInterface of com.seltatix.DrabeLioCoreSDK.Models.RealmProductModel, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface n4_2 {
    String d();
    String h();
    long j();
    int k();
    String o();
    String realmGet$description();
    String realmGet$name();
}
