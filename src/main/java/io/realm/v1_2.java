// The Realm-generated RealmProxyInterface of app.model3.PaymentCardEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

public interface v1_2 {
    String B1();
    String D();
    String E();
    String F();
    String M();
    int S2();
    int T();
    String W2();
    String f();
    String h1();
    boolean p3();
    String realmGet$cardNumber();
    String realmGet$description();
    boolean realmGet$saveOnFile();
    String v();
    String y();
}
