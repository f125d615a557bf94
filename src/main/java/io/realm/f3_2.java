// The Realm-generated RealmProxyInterface of app.model3.CardDetails, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface f3_2 {
    String a2();
    String s();
    String l1();
    String x();
}
