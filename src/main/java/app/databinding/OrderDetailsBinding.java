/*
 * Data-binding class for the order details layout that maps views but binds no variables. The
 * constructor asks mapBindings for seven views, using the static ID table for six children and
 * slot 0 for the scroll container root. It passes them to the base class and calls invalidateAll.
 * executeBindings only clears the pending flag, since there is nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.widgets.BasketConnectedOrderDetailsView;

public class OrderDetailsBinding extends OrderDetailsBaseBinding{

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array passed to the private constructor.
        // For example, R.id.categorySpinner goes to slot 5, which is later cast to
        // AppCompatSpinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderDetailsHeader, 1);
        sViewsWithIds.put(R.id.dotted_divider, 2);
        sViewsWithIds.put(R.id.categoryName, 3);
        sViewsWithIds.put(R.id.categorySpinnerLayout, 4);
        sViewsWithIds.put(R.id.categorySpinner, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final NestedScrollView scrollContainer;

    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1;

    /**
     * @param root The root view of the layout.
     * @param bindingComponent The injected component to use when inflating bindings.
     */
    public OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root in slot 0 plus the six IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags. Any nonzero value counts as pending for hasPendingBindings().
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
            return dirtyFlags != 0;
        }
    }
    
    private OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not table order: 3, 5, 4, 2,
        // 1, 6. Each cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (AppCompatSpinner) bindings[5]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[2]
            , (BasketConnectedOrderDetailsView) bindings[1]
            , (RecyclerView) bindings[6]
            );
        this.scrollContainer = (NestedScrollView) bindings[0];
        // The root's tag is reset after mapping, and setRootTag then ties the root to this
        // binding.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every variable ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
