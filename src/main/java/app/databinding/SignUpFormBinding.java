/*
 * A data-binding holder for the sign-up form. sViewsWithIds gives each id-bearing view a slot in
 * an array of 19, and mapBindings fills that array from the inflated tree. The private constructor
 * hands slots 1 to 18 to StoreSettingsBinding and keeps slot 0 as the root layout. There are no
 * variables or observed fields, so a binding pass only clears dirtyFlags, which each method here
 * accesses under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.redrobin.appstore.R;

public class SignUpFormBinding extends StoreSettingsBinding  {

    /**
     * Maps each view id to its index in the bindings array. Index 0 is not in the map because it
     * holds the root layout, so 18 entries plus the root give the size of 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView15, 1);
        sViewsWithIds.put(R.id.textView17, 2);
        sViewsWithIds.put(R.id.inputLayerContainer, 3);
        sViewsWithIds.put(R.id.passwordLayout, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.passwordConfirmPasswordLayout, 6);
        sViewsWithIds.put(R.id.confirmPassword, 7);
        sViewsWithIds.put(R.id.joinFanClubCheckbox, 8);
        sViewsWithIds.put(R.id.fanClubExtraFiledsLayout, 9);
        sViewsWithIds.put(R.id.zipCodeLayout, 10);
        sViewsWithIds.put(R.id.zipCode, 11);
        sViewsWithIds.put(R.id.favoriteStoreContainer, 12);
        sViewsWithIds.put(R.id.birthdayContainer, 13);
        sViewsWithIds.put(R.id.birthdayLayout, 14);
        sViewsWithIds.put(R.id.birthday, 15);
        sViewsWithIds.put(R.id.checkoutReceiveEmailCheckbox, 16);
        sViewsWithIds.put(R.id.checkoutTermsAndConditionsCheckbox, 17);
        sViewsWithIds.put(R.id.createAccount, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SignUpFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed here must equal the largest index in sViewsWithIds plus one. A smaller
        // count would leave a mapped view without a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private SignUpFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, since nothing is observed. Each slot is cast to its view
        // class and passed in the order the superclass constructor expects, which differs from
        // slot order: slot 15 comes first, then 13 and 14.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[14]
            , (com.seltatix.drabelio.android.common.views.DrabeLioCheckBox) bindings[16]
            , (com.seltatix.drabelio.android.common.views.DrabeLioCheckBox) bindings[17]
            , (com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (com.seltatix.toolkit.views.FavoriteStoreSelectionView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.seltatix.drabelio.android.common.views.DrabeLioCheckBox) bindings[8]
            , (com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[5]
            , (com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[6]
            , (com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.seltatix.toolkit.views.edittext.ToolkitInputEditText) bindings[11]
            , (com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout) bindings[10]
            );
        // Slot 0 is filled by mapBindings with the root ConstraintLayout; the cast fails if the
        // layout's root is another class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout after mapBindings has used it to find views, so the
        // view is left with no tag of its own.
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so the binding can be recovered from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit and asks for a rebind. hasPendingBindings then
                // reports true until executeBindings resets the flags.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The form declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing bindings only resets the flags. Starting from
        // the all-ones initial value, one pass brings hasPendingBindings back to false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
