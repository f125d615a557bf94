// In-memory stand-in for Realm (io.realm.RealmResults), written for this build: Realm's native
// library does not load on the JVM. The objects a query found, as a list that can delete them.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final BaseRealm realm;
    private final List<E> table;
    private final List<E> rows;

    RealmResults(BaseRealm realm, List<E> table, List<E> rows) {
        this.realm = realm;
        this.table = table;
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValidAndInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        Realm.delete(table, rows);
        rows.clear();
        return true;
    }
}
