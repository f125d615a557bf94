/*
 * Concrete binding for the forced-update layout with no variables or expressions, so its work is
 * to find the views once and track a dirty flag. The public constructor lets mapBindings walk the
 * inflated tree into a nine-slot array, with slot 0 the root and slots 1 to 8 the views keyed in
 * sViewsWithIds. The private constructor casts those slots into the parent's fields. The flag
 * starts fully set, invalidateAll sets it and asks for a rebind, and executeBindings clears it;
 * hasPendingBindings reports only that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.redrobin.appstore.R;

public class ActivityForcedUpdateBindingImpl extends ActivityForcedUpdateBinding  {

    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.burgerImage goes to
     * slot 5, which the private constructor passes as the first parent argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forcedUpdateTitle, 1);
        sViewsWithIds.put(R.id.forcedUpdateSubtitle, 2);
        sViewsWithIds.put(R.id.forcedUpdateDescription, 3);
        sViewsWithIds.put(R.id.friesImage, 4);
        sViewsWithIds.put(R.id.burgerImage, 5);
        sViewsWithIds.put(R.id.forcedUpdateBubblesImage, 6);
        sViewsWithIds.put(R.id.updateAppLayout, 7);
        sViewsWithIds.put(R.id.updateNowButton, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1L sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityForcedUpdateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is slot 0 for the root plus the eight ids in sViewsWithIds; the null means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there are no separate variables to mark dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, though nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing bindings only clears the pending state.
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

    private ActivityForcedUpdateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(androidx.appcompat.widget.AppCompatImageView) bindings[5]
                ,(androidx.appcompat.widget.AppCompatImageView) bindings[6]
                ,(android.widget.TextView) bindings[3]
                ,(android.widget.TextView) bindings[2]
                ,(android.widget.TextView) bindings[1]
                ,(androidx.appcompat.widget.AppCompatImageView) bindings[4]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                ,(com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[8]
        );
        // Slot 0 is the root view itself, kept here because the parent has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty once, so the first rebind pass runs executeBindings and clears
        // the flag.
        invalidateAll();
    }
}
