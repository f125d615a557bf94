/*
 * Concrete reward-card binding. Slot 0 is the root, which is also rewardCard, and four ids are
 * mapped to slots 1 to 4 and passed in order to RewardCardBinding. The constructor then tags the
 * root and invalidates. There are no variables or observed fields, so executeBindings only clears
 * the dirty flags and never changes a view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.redrobin.appstore.R;

public class RewardCardDataBinding extends RewardCardBinding {

    /**
     * Maps each view id to its index in the bindings array. Index 0 belongs to the root, so the
     * four ids use 1 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward_image, 1);
        sViewsWithIds.put(R.id.reward_title, 2);
        sViewsWithIds.put(R.id.reward_description, 3);
        sViewsWithIds.put(R.id.view_details, 4);
    }

    public RewardCardDataBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots are the root plus four ids. The null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RewardCardDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order: slot 3 is the description, slot 0 the card, slot 1 the image, slot 2
        // the title and slot 4 the button. rewardCard is therefore the root view itself.
        super(bindingComponent, root, 0
                , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.seltatix.drabelio.android.common.views.DrabeLioTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
        // rewardCard is the root, so this clears the root's tag before setRootTag records this
        // binding on it.
        this.rewardCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0, replacing the all-ones initial value. requestRebind() is called after the lock is
     * released.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending. After construction only bit 0 is ever set, by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing every bit makes hasPendingBindings() return false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id is refused and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed field to report a change.
        return false;
    }
}
