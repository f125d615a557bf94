// The Realm-generated RealmProxyInterface of app.model3.BasketCustomFieldEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface t1_2 {
    long J1();
    String V();
    long c();
    String g();
    String h2();
    boolean r2();
    String x();
}
