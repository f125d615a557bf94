/*
 * Holds the views of a quantity selector row for a data-bound layout that declares no variables.
 * The constructor maps five view slots, passes four of them to the superclass and keeps the
 * ConstraintLayout root itself. Binding only manages dirty flags: invalidateAll marks a pass as
 * pending, and executeBindings clears the flags without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.ToolkitQuantitySelectorView;

public class QuantitySelectorRowBinding extends BurgerQuantitySelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 through 4. Slot 0, the root layout, is absent from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_header_divider, 1);
        sViewsWithIds.put(R.id.labelText, 2);
        sViewsWithIds.put(R.id.deleteIcon, 3);
        sViewsWithIds.put(R.id.quantitySelector, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public QuantitySelectorRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match indexes 0 through 4 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuantitySelectorRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here, divider, delete icon, label and selector, must match the superclass
        // constructor's parameters rather than the slot numbers.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (DrabeLioTextView) bindings[2]
            , (ToolkitQuantitySelectorView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value, so hasPendingBindings stays true until
                // the next executeBindings.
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
        // With no variables or listeners there is nothing to apply, so a pass only clears the
        // flags under the same lock used by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
