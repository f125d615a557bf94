// The Realm-generated RealmProxyInterface of app.model3.StoreEntity, under its shrunk name: the accessors
// the entity implements.
package io.realm;

import app.model3.AddressEntity;

public interface r3_2 {
    String B();
    boolean C0();
    String L1();
    boolean F0();
    boolean I2();
    boolean N1();
    RealmList N();
    long O();
    String O0();
    AddressEntity O1();
    boolean Q2();
    boolean R();
    boolean S();
    String S1();
    String T0();
    String N2();
    boolean Z2();
    boolean Y1();
    boolean Y2();
    long a();
    boolean b0();
    int f0();
    boolean f1();
    boolean g0();
    String i3();
    boolean k2();
    boolean m2();
    double p();
    String q3();
    String realmGet$name();
    double u0();
    String v0();
    boolean w0();
    String w2();
    int z0();
    double A();
}
