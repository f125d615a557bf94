/*
 * Concrete binding for fragment_menu that maps views by id into a fixed array and passes them, by
 * index, to the FragmentMenuBinding constructor. The layout declares no variables or observable
 * fields, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 * hasPendingBindings reports whether that flag is still set, and executeBindings has nothing to
 * write into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is left
     * for the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow field names: addToBagBanner fills slot 1, which becomes
        // addToBagAnimation, and featuredItemsTitleTextView and ourMenuTitleTextView fill slots 4
        // and 8 for featuredItemsTitle and ourMenuTitle.
        sViewsWithIds.put(R.id.addToBagBanner, 1);
        sViewsWithIds.put(R.id.orderDetailsHeader, 2);
        sViewsWithIds.put(R.id.storeMessage, 3);
        sViewsWithIds.put(R.id.featuredItemsTitleTextView, 4);
        sViewsWithIds.put(R.id.featuredRecyclerView, 5);
        sViewsWithIds.put(R.id.featuredViewPagerControls, 6);
        sViewsWithIds.put(R.id.dotted_divider, 7);
        sViewsWithIds.put(R.id.ourMenuTitleTextView, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root at index 0 plus the nine mapped views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot the id table gave it, for example index 7
        // (dotted_divider) for dottedDivider; the local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.seltatix.apps.stock.views.components.ViewPagerControlsView) bindings[6]
            , (com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0x1 is enough to make hasPendingBindings() return true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read inside the lock so it sees a value written by invalidateAll or executeBindings
            // on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After clearing, hasPendingBindings() returns false until invalidateAll runs again.
            mDirtyFlags = 0x0L;
        }
    }
}
