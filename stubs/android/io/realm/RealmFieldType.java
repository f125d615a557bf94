// In-memory stand-in for Realm (io.realm.RealmFieldType), written for this build: Realm's native
// library does not load on the JVM.
package io.realm;

import java.util.Date;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DATE,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST;

    static RealmFieldType of(Class<?> type) {
        if (type == String.class) return STRING;
        if (type == Boolean.TYPE || type == Boolean.class) return BOOLEAN;
        if (type == Double.TYPE || type == Double.class) return DOUBLE;
        if (type == Float.TYPE || type == Float.class) return FLOAT;
        if (type == Date.class) return DATE;
        if (type == Long.TYPE || type == Long.class || type == Integer.TYPE || type == Integer.class
                || type == Short.TYPE || type == Short.class || type == Byte.TYPE || type == Byte.class) {
            return INTEGER;
        }
        throw new IllegalArgumentException("Realm doesn't support this field type: " + type.getName());
    }
}
