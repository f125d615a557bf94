/*
 * Concrete data binding for a layout whose root is itself an EmptyStateView; it sets no properties
 * on that view, so its only work is dirty-flag bookkeeping. The constructor marks the binding
 * dirty and requests a rebind, executeBindings later clears the flag, and hasPendingBindings
 * reports true until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBindingImpl2 extends NoFavoriteOrdersBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    //region Constructors
    public EmptyStateBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of one slot, and with no extra IDs to map, slot 0 receives
        // the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private EmptyStateBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyStateView) bindings[0]
            );
        // Clears the tag that inflation left on the view; setRootTag then associates root with
        // this binding.
        this.emptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    //region Overrides
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that the layout has no variable with this ID, so nothing is
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
