/*
 * Concrete binding that shows or hides the list container depending on whether a store is set.
 * setStore, directly or through setVariable, records the store, sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits under the lock and applies the
 * visibility.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.seltatix.toolkit.views.AuthFavoriteStoreView;
import com.seltatix.toolkit.views.EmptyStateView;

import app.drabelio.model.Store2;
import res.BindingIds;
import res.Ids;

public class StoreListBindingImpl extends StoreListBinding {

    /**
     * Gives the favorite-store view slot 2 and the empty state slot 3 of the mapBindings result;
     * slots 0 and 1 are read as the header and list containers.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(Ids.favoriteStoreView, 2);
        viewIdMap.put(Ids.emptyState, 3);
    }

    /**
     * Bit 1 is set by setStore and bit 2 by invalidateAll; executeBindings acts when either bit is
     * set.
     */
    private long dirtyFlags = -1L;

    public StoreListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                4, null, viewIdMap));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long prevFlags;
        synchronized (this) {
            prevFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        Store2 store = this.store;
        int listVisibility;
        boolean storeIsNull;

        // After setStore(null) the flags are 1, so the list container becomes GONE; after setStore
        // with a store it becomes VISIBLE. The header, empty state and favorite-store views are
        // never changed here.
        if ((prevFlags & 3) != 0) {
            storeIsNull = (store == null);
            if ((prevFlags & 3) != 0) {

                if (storeIsNull) {
                    prevFlags |= 8;
                } else {
                    prevFlags |= 4;
                }
            }

            listVisibility = storeIsNull ? View.GONE : View.VISIBLE;
        } else {
            listVisibility = View.VISIBLE;
        }

        if ((prevFlags & 3) != 0) {
            listContainer.setVisibility(listVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void setStore(Store2 store) {
        this.store = store;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.store);

        super.requestRebind();
    }


    private StoreListBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[1],
                (EmptyStateView) bindings[3],
                (AuthFavoriteStoreView) bindings[2]);
        this.headerContainer.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 2.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.store == variableId) {
            // A variable that is not a Store2 throws ClassCastException here; any other variable
            // id is rejected by returning false.
            setStore((app.drabelio.model.Store2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
