/*
 * Data binding for a card layout that exposes three toolkit text views through ToolkitTextBinding
 * and keeps the card root. It binds no variables: setVariable and onFieldChange always return
 * false, and executeBindings only clears the dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.seltatix.toolkit.views.ToolkitTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

import res.Ids;

public class CardTextBinding extends ToolkitTextBinding {

    /**
     * Maps each child's view id to its slot in the array returned by mapBindings; the constructor
     * reads slots 1, 2 and 3 as secondary, primary and underlined text, and slot 0 as the
     * CardView.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(Ids.cardSecondaryText, 1);
        viewIdMap.put(Ids.cardPrimaryText, 2);
        viewIdMap.put(Ids.cardUnderlinedText, 3);
    }

    private final CardView cardView;
    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings sets it to 0;
     * invalidateAll sets it back to 1.
     */
    private long dirtyFlags = -1;

    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                4, null, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CardTextBinding(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0,
                (ToolkitUnderlinedTextView) bindings[3],
                (ToolkitTextView) bindings[2],
                (ToolkitTextView) bindings[1]);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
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
