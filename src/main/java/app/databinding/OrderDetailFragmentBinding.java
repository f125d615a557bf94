/*
 * Concrete binding for the order detail layout under a ScrollView root. The constructor maps
 * fourteen view slots, creates three indexed click listeners and requests a full rebind. The
 * rebind's only work is to attach those listeners to the close icon, help text and call link.
 * Clicks come back through onItemClick, which forwards them to whatever listener is current at
 * click time, so setListener needs no view update. Dirty bit 0x1 marks a listener change and 0x2 a
 * full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.order.recent.OrderDetailFragment;

public class OrderDetailFragmentBinding extends OrderDetailBinding implements IndexedClickListener.Callback   {

    /**
     * Slots 4 to 13 come from these ids. Slots 0 to 3 (root, close icon, help text, call link) are
     * the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationIcon, 4);
        sViewsWithIds.put(R.id.orderTitle, 5);
        sViewsWithIds.put(R.id.viewTitleSeparator, 6);
        sViewsWithIds.put(R.id.orderStatus, 7);
        sViewsWithIds.put(R.id.orderSubtitle, 8);
        sViewsWithIds.put(R.id.phoneIcon, 9);
        sViewsWithIds.put(R.id.horizontalDivider1, 10);
        sViewsWithIds.put(R.id.productsRecycler, 11);
        sViewsWithIds.put(R.id.horizontalDivider2, 12);
        sViewsWithIds.put(R.id.orderTotal, 13);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public OrderDetailFragmentBinding(DataBindingComponent boundComponent, View root) {
        // Fourteen slots, indices 0 to 13.
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 14, null, sViewsWithIds));
    }
    private OrderDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltatix.toolkit.views.ToolkitUnderlinedTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.seltatix.apps.stock.views.order.total.OrderTotalView) bindings[13]
            , (com.seltatix.toolkit.views.ToolkitUnderlinedTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags on the four tagged views. setRootTag then stores this binding on
        // root.
        this.helpText.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.callLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedClickListener(this, 3);
        // Index 1 goes to closeIcon, 2 to helpText and 3 (mCallback3, created above) to callLink,
        // matching the cases in onItemClick.
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        // Sets 0x2 so the first pass attaches the listeners.
        invalidateAll();
    }

    private long dirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsInternal;
        synchronized(this) {
            dirtyFlagsInternal = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        // Only a full rebind attaches listeners. After setListener alone, dirtyFlags is 0x1 and
        // 0x1 & 0x2 = 0, so this is skipped; the same three click objects stay attached and look
        // up the listener themselves.
        if ((dirtyFlagsInternal & 0x2L) != 0) {
            this.helpText.setOnClickListener(mCallback2);
            this.closeIcon.setOnClickListener(mCallback1);
            this.callLink.setOnClickListener(mCallback3);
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
        // Takes the current listener. A null listener makes every click a no-op.
        OrderDetailFragment.ActionListener listener = this.listener;
        switch(viewId) {
            // Case 1 is closeIcon, which shows the favourite state, so it calls onFavoriteClick.
            // Case 2 is helpText and calls onOpenMap.
            case 1: {
                if (listener  != null) {
                    listener.onFavoriteClick();
                }
                break;
            }
            case 2: {
                if (listener  != null) {
                    listener.onOpenMap();
                }
                break;
            }
            // Case 3 is callLink.
            case 3: {
                if (listener  != null) {
                    listener.onCallStore();
                }
            }
        }
    }

    @Override
    public void setListener(OrderDetailFragment.ActionListener variable) {
        this.listener = variable;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the rebind requested below only
            // clears the flag. notifyPropertyChanged(2) uses the same id that setVariable accepts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2, the listener, is accepted. Any other id returns false without a cast.
        if (2 == variableId) {
            setListener((OrderDetailFragment.ActionListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
