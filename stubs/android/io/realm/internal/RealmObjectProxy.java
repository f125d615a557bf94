// In-memory stand-in for Realm (io.realm.internal.RealmObjectProxy), written for this build: Realm's
// native library does not load on the JVM. The in-memory store keeps the app's own objects, so no
// object is ever a proxy; the type is here for the entities' instanceof checks.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
