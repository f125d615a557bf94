// In-memory stand-in for Realm (io.realm.RealmObjectSchema), written for this build: Realm's native
// library does not load on the JVM. The fields of one DynamicRealm class; a change to them is applied
// to every stored object of the class.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    final Map<String, RealmFieldType> fields = new LinkedHashMap<>();
    private final Map<String, Boolean> nullable = new LinkedHashMap<>();
    String primaryKey;
    private final DynamicRealm realm;
    private final String className;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type = RealmFieldType.of(fieldType);
        boolean required = fieldType.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        add(fieldName, type, required);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        add(fieldName, RealmFieldType.OBJECT, false);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        add(fieldName, RealmFieldType.LIST, true);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkField(fieldName);
        fields.remove(fieldName);
        nullable.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (DynamicRealmObject object : realm.table(className)) {
            object.values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkField(currentFieldName);
        if (fields.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        Map<String, RealmFieldType> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, RealmFieldType> field : fields.entrySet()) {
            renamed.put(field.getKey().equals(currentFieldName) ? newFieldName : field.getKey(), field.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        nullable.put(newFieldName, nullable.remove(currentFieldName));
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        for (DynamicRealmObject object : realm.table(className)) {
            object.values.put(newFieldName, object.values.remove(currentFieldName));
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public Set<String> getFieldNames() {
        return fields.keySet();
    }

    public RealmFieldType getFieldType(String fieldName) {
        checkField(fieldName);
        return fields.get(fieldName);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined: " + primaryKey);
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject object : new ArrayList<>(realm.table(className))) {
            function.apply(object);
        }
        return this;
    }

    Object defaultValue(String fieldName) {
        RealmFieldType type = fields.get(fieldName);
        if (type == RealmFieldType.LIST) {
            return new RealmList<DynamicRealmObject>();
        }
        if (!nullable.get(fieldName)) {
            switch (type) {
                case INTEGER: return 0L;
                case BOOLEAN: return Boolean.FALSE;
                case FLOAT: return 0f;
                case DOUBLE: return 0.0;
                case STRING: return "";
                default: return null;
            }
        }
        return null;
    }

    private void add(String fieldName, RealmFieldType type, boolean required) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, type);
        nullable.put(fieldName, !required);
        for (DynamicRealmObject object : realm.table(className)) {
            object.values.put(fieldName, defaultValue(fieldName));
        }
    }

    private void checkField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
