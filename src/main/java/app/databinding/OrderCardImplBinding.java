/*
 * Concrete binding for the order card layout. The constructor maps twelve view slots, creates two
 * indexed click listeners and requests a full rebind. executeBindings then attaches the listeners
 * on a full rebind and writes the formatted order number when the order changes. Dirty bits record
 * what changed: 0x2 for the order, 0x4 for the handler and 0x8 for a full rebind. Clicks come back
 * through onItemClick, which reads the current handler at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;

import com.redrobin.appstore.R;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.apps.stock.views.home.order.dashboard.FavoriteOrderActions;
import orders.RecentOrderWrapper;

public class OrderCardImplBinding extends OrderCardBinding implements IndexedClickListener.Callback   {

    /**
     * Slots 4 to 11 come from these ids. Slots 0 to 3 (card, inner layout, order number, action
     * button) are the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_details_layout, 4);
        sViewsWithIds.put(R.id.orderFirstProductName, 5);
        sViewsWithIds.put(R.id.orderItemsRecyclerView, 6);
        sViewsWithIds.put(R.id.orderOtherProductsCount, 7);
        sViewsWithIds.put(R.id.dividerLine, 8);
        sViewsWithIds.put(R.id.orderAgainButton, 9);
        sViewsWithIds.put(R.id.modifyOrderButton, 10);
        sViewsWithIds.put(R.id.questionsAboutOrderBtn, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;

    public OrderCardImplBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private OrderCardImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the root of an included layout, so it is wrapped with
        // DeliveryDetailsBinding.bind only when present, and deliveryDetails is null otherwise.
        // The card is slot 0, the layout root.
        super(bindingComponent, root, 0
            , bindings[4] != null ? DeliveryDetailsBinding.bind((View) bindings[4]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[10]
            , (com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 1 is an inner ConstraintLayout that has no public field, but its tag is still
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the data-binding tags that mapBindings used to find these views. setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.orderCard.setTag(null);
        this.actionButton.setTag(null);
        this.orderNumberText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new IndexedClickListener(this, 2);
        // Index 1 (mCallback4) goes to the card and index 2 (mCallback5, created just above) to
        // the action button. These indices are the cases that onItemClick switches on.
        mCallback4 = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit 0x8, so the first bind pass both attaches the listeners and
        // writes the order number.
        invalidateAll();
    }

    /**
     * Nonzero while a bind pass is owed. Setters OR in their bit, and executeBindings takes and
     * clears all bits at once.
     */
    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsInternal;
        // Takes the snapshot and clears the flag under the lock, so a setter that runs during this
        // pass sets fresh bits and requests its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlagsInternal = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        RecentOrderWrapper orderItem = this.orderItem;
        // order number depends on the order item (0x2) and the full rebind (0x8)
        long orderNumberDirty = dirtyFlagsInternal & 0xaL;
        // Stays null unless the order-number bit is set, and it is written to the view only under
        // that same condition.
        String orderNumber = null;

        if (orderNumberDirty != 0) {
            RecentOrder order;
            // A null wrapper, or a wrapper with no order, leaves orderNumber null. The text is
            // still refreshed, formatted with a null argument.
            if (orderItem != null) {
                order = orderItem.getOrder();
            } else {
                order = null;
            }
            if (order != null) {
                orderNumber = order.getOloId();
            }
            // After only setOrder, dirtyFlags is 0x2 and 0x2 & 0xa = 0x2, so this runs. After only
            // setHandler, 0x4 & 0xa = 0, so neither this step nor the listener step below runs.
            orderNumber = String.format(this.orderNumberText.getResources().getString(R.string.order_number), orderNumber);
        }
        // Listeners are attached only on a full rebind (0x8). They are the same two objects for
        // the life of the binding, so order or handler changes need no reattaching.
        if ((dirtyFlagsInternal & 0x8L) != 0) {
            this.orderCard.setOnClickListener(mCallback4);
            this.actionButton.setOnClickListener(mCallback5);
        }
        if (orderNumberDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, orderNumber);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View android_view_View_arg0) {
        // The handler is read on each click, so one set after binding is used without a rebind.
        // With no handler the click does nothing.
        FavoriteOrderActions listener = orderHandler;
        switch(viewId) {
            case 1: {
                if (listener  != null) {
                    listener.onOrderCardClick();
                }
                break;
            }
            case 2: {
                if (listener  != null) {
                    listener.onActionButtonClick();
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 3 are the handler and order variables, as in their notifyPropertyChanged calls.
        boolean variableSet = true;
        // Any other id, including one for the total, returns false.
        if (2 == variableId) {
            setHandler((FavoriteOrderActions) variable);
        } else if (3 == variableId) {
            setOrder((RecentOrderWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(FavoriteOrderActions variable) {
        // Sets bit 0x4, but executeBindings does nothing with that bit alone, so the requested
        // rebind only clears the flag.
        this.orderHandler = variable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOrder(RecentOrderWrapper variable) {
        // Bit 0x2 makes the next pass refresh the order number. notifyPropertyChanged(3) tells
        // observers of this binding that the order variable changed.
        this.orderItem = variable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTotal(Double variable) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads orderTotal.
        this.orderTotal = variable;
    }
}
