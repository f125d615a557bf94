/*
 * Concrete binding for the checkout user form with no variables. It collects the form's views
 * through mapBindings into a ten-slot array and hands them to the parent in the parent's parameter
 * order. With nothing to bind, its only state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under this object's lock.
 * setVariable declines every variable, and onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.redrobin.appstore.R;

public class CheckoutUserBindingImpl extends CheckoutUserBinding  {

    /**
     * Slot numbers follow layout order, not the parent's parameter order. For example, the email
     * layout is slot 6 and becomes the first parent argument, while the title text in slot 1
     * becomes the ninth.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_layout_title, 1);
        sViewsWithIds.put(R.id.checkout_user_first_name_layout, 2);
        sViewsWithIds.put(R.id.checkout_user_first_name_tv, 3);
        sViewsWithIds.put(R.id.checkout_user_last_name_layout, 4);
        sViewsWithIds.put(R.id.checkout_user_last_name_tv, 5);
        sViewsWithIds.put(R.id.checkout_user_email_layout, 6);
        sViewsWithIds.put(R.id.checkout_user_email_tv, 7);
        sViewsWithIds.put(R.id.checkout_user_phone_layout, 8);
        sViewsWithIds.put(R.id.checkoutUserPhoneEditText, 9);
    }

    /**
     * Starts with every bit set, so bindings count as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CheckoutUserBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is slot 0 for the root plus the nine ids in sViewsWithIds; the null means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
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

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so a rebind that runs sees work pending and then
        // clears it in executeBindings.
        requestRebind();
    }

    private CheckoutUserBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[6]
                ,(com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[7]
                ,(com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[2]
                ,(com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[3]
                ,(com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[4]
                ,(com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[5]
                ,(com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[9]
                ,(com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[8]
                ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // rootLayout is the parent's field holding slot 0; super has already assigned it, so it
        // can be used right after the call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that this binding accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered and no change
        // is ever handled.
        return false;
    }
}
