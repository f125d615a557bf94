/*
 * Concrete binding for a layout whose root is itself the EmptyStateView. It has no variables, so a
 * bind pass has nothing to set and only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyStateViewBinding extends EmptyStateBinding   {

    /**
     * With a null map no ids are looked up, so mapBindings fills only the single root slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public EmptyStateViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private EmptyStateViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltatix.toolkit.views.EmptyStateView) bindings[0]
            );
        // emptyState is the root, taken from slot 0. Its tag is cleared before setRootTag puts
        // this binding on it.
        this.emptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nonzero while a bind pass is owed. executeBindings zeroes it, and this flag is all that
     * hasPendingBindings checks.
     */
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
