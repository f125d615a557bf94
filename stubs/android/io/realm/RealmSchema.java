// In-memory stand-in for Realm (io.realm.RealmSchema), written for this build: Realm's native
// library does not load on the JVM. The classes of a DynamicRealm, by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final DynamicRealm realm;
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(realm, className);
        classes.put(className, schema);
        return schema;
    }
}
