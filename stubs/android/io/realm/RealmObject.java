// In-memory stand-in for Realm (io.realm.RealmObject), written for this build: Realm's native
// library does not load on the JVM. Base class of the stored entities; holds no state.
package io.realm;

public abstract class RealmObject {
}
