/*
 * Concrete binding for the add-next-burger layout. The constructor maps tagged views into a
 * four-slot array, passes slots 1 to 3 to the parent's fields and keeps slot 0 as the root
 * ConstraintLayout. The layout declares no variables or observable fields, so a rebind only clears
 * the dirty flags. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.redrobin.appstore.R;

public class AddNextBurgerButtonItemBindingImpl extends AddNextBurgerButtonItemBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array built by mapBindings, and these numbers must match
        // the casts in the private constructor. For example, ic_plus_icon goes to slot 2 and
        // becomes the ImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addNextBurgerButton, 1);
        sViewsWithIds.put(R.id.ic_plus_icon, 2);
        sViewsWithIds.put(R.id.buttonText, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddNextBurgerButtonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AddNextBurgerButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single nonzero bit marks the binding dirty. requestRebind then schedules
            // executeBindings, which resets the flags to zero so that hasPendingBindings turns
            // false.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first invalidateAll() marks the binding dirty.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
