/*
 * Provides the concrete reward detail binding. The public constructor maps the tree into a
 * five-slot view array, and the private constructor hands slots 1 to 4 to the base class and keeps
 * slot 0 as the root FrameLayout. A single dirty flag, guarded by synchronizing on this instance,
 * records whether a rebind is pending. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.redrobin.appstore.R;

public class RewardDetailBindingImpl extends RewardDetailBinding  {

    /**
     * This maps view IDs to their slot indices in the array that mapBindings fills. Slot 0 is not
     * listed, and the constructor reads it as mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewardDetailContainer, 1);
        sViewsWithIds.put(R.id.rewardImage, 2);
        sViewsWithIds.put(R.id.rewardTitle, 3);
        sViewsWithIds.put(R.id.applyButton, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RewardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: slot 0 plus the four mapped IDs. The resulting array goes to
        // the private constructor, which unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RewardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.seltatix.drabelio.android.common.views.DrabeLioImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The cast requires slot 0 to be a FrameLayout. Its tag is cleared, and setRootTag then
        // records this binding on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the pending flag so that the first rebind pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here. hasPendingBindings treats any nonzero value, including
                // the all-ones starting value, as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * This stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from the flag before it is cleared, so an executeBindings pass only
        // resets the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
