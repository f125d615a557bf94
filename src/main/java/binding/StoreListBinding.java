/*
 * Abstract data binding for a store list layout: it holds the store variable and four views. The
 * concrete subclass implements setStore and the code that applies the store to the views.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.AuthFavoriteStoreView;
import com.seltatix.toolkit.views.EmptyStateView;

import app.drabelio.model.Store2;

public abstract class StoreListBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can read it when it applies bindings; this constructor does not
     * set it.
     */
    protected Store2 store;
    public final LinearLayout headerContainer;
    public final LinearLayout listContainer;
    public final EmptyStateView emptyState;
    public final AuthFavoriteStoreView favoriteStoreView;

    protected StoreListBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               LinearLayout headerContainer,
                               LinearLayout listContainer,
                               EmptyStateView emptyState,
                               AuthFavoriteStoreView favoriteStoreView) {
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
        this.listContainer = listContainer;
        this.emptyState = emptyState;
        this.favoriteStoreView = favoriteStoreView;
    }

    /**
     * Has no default; the implementation shown stores the value, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setStore(Store2 store);
}
