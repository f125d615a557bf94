// In-memory stand-in for Realm (io.realm.DynamicRealmObject), written for this build: Realm's native
// library does not load on the JVM. One stored object of a DynamicRealm, its values by field name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject extends RealmObject {
    final Map<String, Object> values = new HashMap<>();
    private final DynamicRealm realm;
    private final String className;

    DynamicRealmObject(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public DynamicRealm getDynamicRealm() {
        return realm;
    }

    public String getType() {
        return className;
    }

    public boolean hasField(String fieldName) {
        RealmObjectSchema schema = realm.getSchema().get(className);
        return schema != null && schema.hasField(fieldName);
    }

    public String getString(String fieldName) {
        return (String) value(fieldName);
    }

    public int getInt(String fieldName) {
        Object value = value(fieldName);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public long getLong(String fieldName) {
        Object value = value(fieldName);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public double getDouble(String fieldName) {
        Object value = value(fieldName);
        return value == null ? 0.0 : ((Number) value).doubleValue();
    }

    public boolean getBoolean(String fieldName) {
        Object value = value(fieldName);
        return value != null && (Boolean) value;
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) value(fieldName);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        RealmList<DynamicRealmObject> list = (RealmList<DynamicRealmObject>) value(fieldName);
        if (list == null) {
            list = new RealmList<>();
            values.put(fieldName, list);
        }
        return list;
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, (long) value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    public void setList(String fieldName, RealmList<DynamicRealmObject> list) {
        RealmList<DynamicRealmObject> copy = new RealmList<>();
        copy.addAll(list);
        set(fieldName, copy);
    }

    private Object value(String fieldName) {
        checkField(fieldName);
        return values.get(fieldName);
    }

    private void set(String fieldName, Object value) {
        checkField(fieldName);
        values.put(fieldName, value);
    }

    private void checkField(String fieldName) {
        if (!hasField(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName + " in class " + className);
        }
    }
}
