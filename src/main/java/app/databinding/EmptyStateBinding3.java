/*
 * Binds a layout whose one mapped view is an EmptyStateView and which has no bound variables, so
 * its binding cycle tracks a single dirty bit. The constructor maps the view, clears its tag,
 * attaches itself to the root and marks itself dirty; executeBindings then only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBinding3  extends StartNewOrderBinding  {

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public EmptyStateBinding3(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for one slot; index 0 is the EmptyStateView passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private EmptyStateBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyStateView) bindings[0]
            );
        this.emptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // no variables to bind, only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
