// In-memory stand-in for Realm (io.realm.RealmQuery), written for this build: Realm's native library
// does not load on the JVM. Filters a snapshot of one class's stored objects by field value.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final BaseRealm realm;
    private final List<E> table;
    private final List<E> rows;

    RealmQuery(BaseRealm realm, List<E> table) {
        this.realm = realm;
        this.table = table;
        this.rows = new ArrayList<>(table);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, table, rows);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        rows.removeIf(row -> !same(valueOf(row, fieldName), value));
        return this;
    }

    private static boolean same(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).longValue() == ((Number) wanted).longValue();
        }
        return Objects.equals(stored, wanted);
    }

    private static Object valueOf(Object row, String fieldName) {
        if (row instanceof DynamicRealmObject) {
            DynamicRealmObject object = (DynamicRealmObject) row;
            if (!object.hasField(fieldName)) {
                throw invalidField(fieldName, object.getType());
            }
            return object.values.get(fieldName);
        }
        for (Class<?> c = row.getClass(); c != RealmObject.class && c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                return Realm.read(field, row);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw invalidField(fieldName, row.getClass().getSimpleName());
    }

    private static IllegalArgumentException invalidField(String fieldName, String className) {
        return new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", fieldName, className));
    }
}
