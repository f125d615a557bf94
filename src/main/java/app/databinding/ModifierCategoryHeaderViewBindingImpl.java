package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;

/**
 * Concrete binding for modifier_category_header_view. Each view is read from the bindings array at
 * the index given in sViewsWithIds.
 */
public class ModifierCategoryHeaderViewBindingImpl extends ModifierCategoryHeaderViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is reserved for the root, so the eight ids take indexes 1 to 8. The count passed
        // below is 9 = 8 + 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topSpace, 1);
        sViewsWithIds.put(R.id.category_header_divider, 2);
        sViewsWithIds.put(R.id.spaceAfterDivider, 3);
        sViewsWithIds.put(R.id.sectionHeader, 4);
        sViewsWithIds.put(R.id.chooseOneText, 5);
        sViewsWithIds.put(R.id.sectionRequiredOrOptional, 6);
        sViewsWithIds.put(R.id.accordionArrow, 7);
        sViewsWithIds.put(R.id.bottomSpace, 8);
    }

    /**
     * Begins as -1, with all bits set, so the binding is dirty from construction.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ModifierCategoryHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ModifierCategoryHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical field order, not index order. accordionArrow comes first
        // from bindings[7], and topSpace last from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[5]
            , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[4]
            , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with a single set bit. Either value counts as dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings() return false until invalidateAll is called.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
