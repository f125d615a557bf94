/*
 * Data binding for a section layout that declares no variables. The constructor collects twelve
 * view slots from the root with mapBindings and passes them positionally to
 * ModifierTitleItemBinding. It then tags the root and marks the binding dirty. setVariable and
 * onFieldChange always return false, and executeBindings only clears the dirty flags, so a rebind
 * never writes to any view. The flags go from all ones at field initialization, to 1 after
 * invalidateAll, to 0 after executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.redrobin.appstore.R;

public class BurgerOptionSectionBinding extends ModifierTitleItemBinding {

    /**
     * Maps each view id to its index in the bindings array. Index 0 is reserved for the root, so
     * the eleven ids take 1 to 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSpace, 1);
        sViewsWithIds.put(R.id.category_header_divider, 2);
        sViewsWithIds.put(R.id.spaceAfterDivider, 3);
        sViewsWithIds.put(R.id.headerContainer, 4);
        sViewsWithIds.put(R.id.sectionHeader, 5);
        sViewsWithIds.put(R.id.burgerPrice, 6);
        sViewsWithIds.put(R.id.chooseOneText, 7);
        sViewsWithIds.put(R.id.sectionRequiredOrOptional, 8);
        sViewsWithIds.put(R.id.burgerQuantityText, 9);
        sViewsWithIds.put(R.id.accordionArrow, 10);
        sViewsWithIds.put(R.id.bottomDivider, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BurgerOptionSectionBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots are the root plus the eleven mapped ids. The null means there are no included
        // layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private BurgerOptionSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning no observable fields. Arguments follow the
        // superclass's parameter order. Slots 10, 11, 6 and 9 are each passed twice. Slot 11 is
        // cast once to ImageView, so the view with bottomDivider's id must be an ImageView or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[6]
                , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[5]
                , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[8]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[11]
                , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[6]
                , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0, replacing the all-ones initial value. requestRebind() is called after the lock is
     * released.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction only bit 0 can be set, so this is
            // true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here. Clearing the flags is the whole effect of a rebind, so
            // hasPendingBindings stays false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variableId is rejected; false tells the caller the value
        // was not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change can request a
        // rebind.
        return false;
    }
}
