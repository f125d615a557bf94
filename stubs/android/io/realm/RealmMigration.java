// In-memory stand-in for Realm (io.realm.RealmMigration), written for this build: Realm's native
// library does not load on the JVM.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
