/*
 * Connects an order dashboard card to a view-model supplied through data binding. Three views get
 * click listeners that forward to the view-model's details, store and store-map actions. The
 * constructor maps eight view slots from the layout, hands them to the superclass, creates one
 * indexed listener per clickable view and marks everything dirty. executeBindings then attaches
 * the listeners once a full rebind is pending. Dirty-flag bits guarded by synchronized(this)
 * coordinate invalidateAll, setViewModel and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.click.IndexedClickListener;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderActions;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public class OrderDashboardItemBinding extends FavoritedOrderBinding
        implements IndexedClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3 through 7 of the bindings array; slots 0 to 2 are not in this
     * table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderTitle, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.orderItemsRecyclerView, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.orderAgainButton, 7);
    }

    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public OrderDashboardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are requested because the private constructor reads indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderDashboardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the superclass constructor's parameter order. Slot 0 is the
        // CardView root, and slot 7 is the button mapped from orderAgainButton.
        super(bindingComponent, root, 0
            , (ToolkitUnderlinedTextView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (DrabeLioButton) bindings[7]
            , (CardView) bindings[0]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tags on the three views that later receive click listeners, after mapBindings
        // has already read them.
        this.orderTitle.setTag(null);
        this.chevronIcon.setTag(null);
        this.orderCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind. It overwrites any pending bits rather than adding to
                // them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FavoriteOrderActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 records the view-model change, but executeBindings reacts only to 0x2. No
            // listener is reattached, because handlers read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , View view) {
        FavoriteOrderActions viewModel;
        // Traced through executeBindings: orderCard uses index 1, giving onDetailsClick;
        // chevronIcon uses 2, giving onStoreClick; orderTitle uses 3, giving onStoreMapClick. A
        // null view-model makes each click a no-op.
        switch(sourceId) {
            case 1: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDetailsClick();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStoreClick();
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStoreMapClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while views
            // are updated sets bits again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners. A pass triggered only by setViewModel, with just
        // 0x1 set, changes no views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.chevronIcon.setOnClickListener(mCallback2);
            this.orderTitle.setOnClickListener(mCallback3);
            this.orderCard.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type for id 2 throws ClassCastException in this cast. Any other id
        // returns false, leaving the binding untouched.
        if (2 == variableId) {
            setViewModel((com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderActions) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so nothing here
        // ever triggers a rebind.
        return false;
    }
}
