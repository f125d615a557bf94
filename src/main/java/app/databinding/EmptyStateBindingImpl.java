/*
 * Binds a layout whose only view is its root EmptyStateView, using the ItemNoHistoryBinding parent
 * for the typed field. mapBindings fills a single slot with the root, and the private constructor
 * passes it up. After that, the class only tracks a dirty flag, since it binds no variables and
 * watches no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.seltatix.toolkit.views.EmptyStateView;

public class EmptyStateBindingImpl extends ItemNoHistoryBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no child view needs an id lookup; the root alone fills slot 0.
        sViewsWithIds = null;
    }

    /**
     * All bits are set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public EmptyStateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    private EmptyStateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(EmptyStateView) bindings[0]
        );
        // emptyState is the parent's field for the root view; its tag is cleared before setRootTag
        // attaches this binding to root.
        this.emptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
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
