// In-memory stand-in for Realm (io.realm.FieldAttribute), written for this build: Realm's native
// library does not load on the JVM.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
