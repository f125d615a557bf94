// In-memory stand-in for Realm (io.realm.Realm), written for this build: Realm's native library does
// not load on the JVM. One store per process, kept in memory: a table of objects per class, matched
// by the @PrimaryKey field where a class has one. Objects are stored as they are (not copied), and
// the objects they hold (fields and RealmLists of RealmObjects) are stored with them, as Realm does.
// A write transaction holds one process-wide lock from beginTransaction to commitTransaction (or close).
package io.realm;

import android.content.Context;

import com.google.gson.GsonBuilder;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm extends BaseRealm implements Closeable {
    static final Object STORE_LOCK = new Object();
    private static final Map<Class<?>, List<RealmObject>> TABLES = new LinkedHashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        synchronized (STORE_LOCK) {
            return new RealmQuery<>(this, (List<E>) table(clazz));
        }
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE_LOCK.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        }
        inTransaction = false;
        WRITE_LOCK.unlock();
    }

    @Override
    public void close() {
        // An open write transaction ends with the instance.
        if (inTransaction) {
            inTransaction = false;
            WRITE_LOCK.unlock();
        }
        closed = true;
    }

    public void deleteAll() {
        checkIfValidAndInTransaction();
        synchronized (STORE_LOCK) {
            TABLES.clear();
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValidAndInTransaction();
        store(object, false, true);
        return object;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValidAndInTransaction();
        store(object, true, true);
        return object;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfValidAndInTransaction();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            store(object, true, true);
            stored.add(object);
        }
        return stored;
    }

    public void insertOrUpdate(RealmObject object) {
        checkIfValidAndInTransaction();
        store(object, true, true);
    }

    /** Writes every stored object, as JSON grouped by class, to the given file. */
    public void writeCopyTo(File destination) {
        checkIfValid();
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file must not exist: " + destination);
        }
        Map<String, List<RealmObject>> copy = new LinkedHashMap<>();
        synchronized (STORE_LOCK) {
            for (Map.Entry<Class<?>, List<RealmObject>> entry : TABLES.entrySet()) {
                copy.put(entry.getKey().getName(), new ArrayList<>(entry.getValue()));
            }
        }
        try (Writer writer = new FileWriter(destination)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(copy, writer);
        } catch (IOException e) {
            throw new RuntimeException("Could not write the Realm copy to " + destination, e);
        }
    }

    @Override
    void checkIfValidAndInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = TABLES.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            TABLES.put(clazz, table);
        }
        return table;
    }

    static void delete(List<?> table, List<?> rows) {
        synchronized (STORE_LOCK) {
            IdentityHashMap<Object, Boolean> gone = new IdentityHashMap<>();
            for (Object row : rows) {
                gone.put(row, Boolean.TRUE);
            }
            table.removeIf(gone::containsKey);
        }
    }

    /**
     * Stores the object in its class's table, replacing the stored object with the same primary key
     * when update is set (a second object with a taken key is refused otherwise), then stores the
     * objects it holds the same way.
     */
    private static void store(RealmObject object, boolean update, boolean topLevel) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field primaryKey = primaryKeyField(object.getClass());
        if (topLevel && update && primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (STORE_LOCK) {
            List<RealmObject> table = table(object.getClass());
            for (RealmObject row : table) {
                if (row == object) {
                    return;
                }
            }
            if (primaryKey != null) {
                Object key = read(primaryKey, object);
                for (int i = 0; i < table.size(); i++) {
                    if (Objects.equals(read(primaryKey, table.get(i)), key)) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + key);
                        }
                        table.remove(i);
                        break;
                    }
                }
            }
            table.add(object);
        }
        for (Class<?> c = object.getClass(); c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = read(field, object);
                if (value instanceof RealmObject) {
                    store((RealmObject) value, update, false);
                } else if (value instanceof RealmList) {
                    for (Object item : (RealmList<?>) value) {
                        if (item instanceof RealmObject) {
                            store((RealmObject) item, update, false);
                        }
                    }
                }
            }
        }
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
