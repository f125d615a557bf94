// In-memory stand-in for Realm (io.realm.BaseRealm), written for this build: Realm's native library
// does not load on the JVM. Common base of Realm and DynamicRealm: the write check of query results.
package io.realm;

abstract class BaseRealm {
    abstract void checkIfValidAndInTransaction();
}
