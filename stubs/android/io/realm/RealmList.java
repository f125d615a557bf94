// In-memory stand-in for Realm (io.realm.RealmList), written for this build: Realm's native library
// does not load on the JVM. A plain list; objects in it are stored along with their owner.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
