/*
 * Data-binding class that renders one order fee into two text views, a name line and a formatted
 * amount. setFee stores the fee, marks it dirty and requests a rebind. When executeBindings runs,
 * it takes and clears the dirty flags under the lock and rewrites both texts from the fee. The
 * constructor maps the three views, clears their tags and calls invalidateAll, so the first pass
 * always writes both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import checkout.totals.OrderTotalFeeData;

import com.redrobin.appstore.R;

public class OrderCostBinding extends OrderCostBaseBinding{

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Bit 0x1: fee changed; bit 0x2: full rebind requested.
    private long dirtyFlags = -1;

    /**
     * @param root The root view of the layout.
     * @param bindingComponent The injected component to use when inflating bindings.
     */
    public OrderCostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }
    @Override
    public void setFee(@Nullable OrderTotalFeeData Fee) {
        
        
        this.mFee = Fee;
        synchronized(this) {
            // Setting bit 0x1 under the lock pairs with the snapshot in executeBindings, so a fee
            // set during a pass leaves the flag raised for the next one.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear: anything that marks the binding dirty after this point starts
            // a fresh pending rebind rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // Fee
        OrderTotalFeeData Fee = this.mFee;

        String costFee = null;
        String feeDescriptionAndroidJavaLangStringFeeDescription = null;
        if ((dirtyFlags & 0x3L) != 0) {
            double feeAmount = 0;

            // read Fee != null
            boolean FeeJavaLangObjectNull = false;
            // read Fee.getDescription()
            String FeeDescription = null;


            // With a null fee the description stays null and the amount stays 0, so the name text
            // is cleared and the amount text shows the format applied to 0.0.
            FeeJavaLangObjectNull = (Fee) != (null);
            if (FeeJavaLangObjectNull) {



                FeeDescription = Fee.getDescription();
                feeDescriptionAndroidJavaLangStringFeeDescription = FeeDescription;

                feeAmount = Fee.getAmount();
            }

            // The format string comes from amountText's resources and always receives a double,
            // which is 0 when there is no fee.
            costFee = String.format(this.amountText.getResources().getString(R.string.order_cost_format), feeAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, feeDescriptionAndroidJavaLangStringFeeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, costFee);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    private OrderCostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are reset once mapBindings has located the views, and setRootTag then marks the
        // root as belonging to this binding.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // dirtyFlags starts at -1, but invalidateAll narrows it to 0x2, which still passes the 0x3
        // mask, so the first pass fills both texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable ID 1 is accepted, the same ID setFee reports through
        // notifyPropertyChanged. Any other ID returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setFee((checkout.totals.OrderTotalFeeData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
