/*
 * Maps a profile form of four input layouts, each with its edit text, through data binding's slot
 * array and hands the views to the superclass constructor. Beyond that, it only stores a callback
 * and a dirty flag, and its executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;
import com.seltatix.apps.stock.views.order.checkout.CheckoutCallback;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public class ProfileFormBinding extends CheckoutFormBinding {

    /**
     * Slot 0 is left for the root, which is why mapBindings is asked for nine slots for these
     * eight ids.
     */
    private static final SparseIntArray viewIndexes;

    /**
     * Starts with all bits set, so a new binding reports pending work. invalidateAll sets it to 2,
     * executeBindings clears it to 0, and hasPendingBindings is true for any non-zero value.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.firstNameLayout, 1);
        viewIndexes.put(R.id.firstName, 2);
        viewIndexes.put(R.id.lastNameLayout, 3);
        viewIndexes.put(R.id.lastName, 4);
        viewIndexes.put(R.id.emailAddressLayout, 5);
        viewIndexes.put(R.id.emailAddress, 6);
        viewIndexes.put(R.id.phoneNumberLayout, 7);
        viewIndexes.put(R.id.phoneNumber, 8);
    }

    @Override

    public void setCheckoutModel(@Nullable CheckoutCallback checkoutCallback) {
        // Only stores the callback: it neither marks anything dirty nor requests a rebind, and
        // setVariable rejects every id.
        checkoutModel = checkoutCallback;
    }

    public ProfileFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override

    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    private ProfileFormBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root, @NonNull Object[] bindings) {
        // Indexes follow viewIndexes; for example, slot 6 holds the emailAddress view. Changing a
        // put above without changing the matching index here passes the wrong view or fails the
        // cast.
        super(bindingComponent, root, 0
                , (ToolkitInputEditText) bindings[6]
                , (ToolkitTextInputLayout) bindings[5]
                , (ToolkitInputEditText) bindings[2]
                , (ToolkitTextInputLayout) bindings[1]
                , (ToolkitInputEditText) bindings[4]
                , (ToolkitTextInputLayout) bindings[3]
                , (ToolkitInputEditText) bindings[8]
                , (ToolkitTextInputLayout) bindings[7]
                );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
