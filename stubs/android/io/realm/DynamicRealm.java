// In-memory stand-in for Realm (io.realm.DynamicRealm), written for this build: Realm's native
// library does not load on the JVM. The string-keyed view a migration works on: its own schema and
// a table of DynamicRealmObjects per class name.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DynamicRealm extends BaseRealm {
    final Map<String, List<DynamicRealmObject>> tables = new HashMap<>();
    private final RealmSchema schema = new RealmSchema(this);

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        schemaOf(className);
        return new RealmQuery<>(this, table(className));
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        RealmObjectSchema objectSchema = schemaOf(className);
        String primaryKey = objectSchema.primaryKey;
        if (primaryKey == null) {
            throw new IllegalArgumentException("'" + className + "' does not have a primary key defined");
        }
        List<DynamicRealmObject> table = table(className);
        for (DynamicRealmObject row : table) {
            if (Objects.equals(row.values.get(primaryKey), primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        DynamicRealmObject object = new DynamicRealmObject(this, className);
        for (Map.Entry<String, RealmFieldType> field : objectSchema.fields.entrySet()) {
            object.values.put(field.getKey(), objectSchema.defaultValue(field.getKey()));
        }
        object.values.put(primaryKey, primaryKeyValue);
        table.add(object);
        return object;
    }

    @Override
    void checkIfValidAndInTransaction() {
        // A migration runs inside the write transaction that opens the Realm.
    }

    List<DynamicRealmObject> table(String className) {
        List<DynamicRealmObject> table = tables.get(className);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(className, table);
        }
        return table;
    }

    private RealmObjectSchema schemaOf(String className) {
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return objectSchema;
    }
}
