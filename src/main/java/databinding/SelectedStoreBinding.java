package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * View binding for the selected-store card of the sign-up store list: the store's address and
 * distance, and the button that clears the choice.
 */
public final class SelectedStoreBinding implements ViewBinding {

    private final View root;
    public final TextView storeAddress;
    public final TextView storeDistance;
    public final View clearSelectionButton;

    private SelectedStoreBinding(View root, TextView storeAddress, TextView storeDistance, View clearSelectionButton) {
        this.root = root;
        this.storeAddress = storeAddress;
        this.storeDistance = storeDistance;
        this.clearSelectionButton = clearSelectionButton;
    }

    public static SelectedStoreBinding bind(View view) {
        // id holds the view being looked up, so a failure names the first missing one.
        int id = R.id.storeAddress;
        TextView storeAddress = ViewBindings.findChildViewById(view, id);
        if (storeAddress != null) {
            id = R.id.storeDistance;
            TextView storeDistance = ViewBindings.findChildViewById(view, id);
            if (storeDistance != null) {
                id = R.id.clearSelectionButton;
                View clearSelectionButton = ViewBindings.findChildViewById(view, id);
                if (clearSelectionButton != null) {
                    return new SelectedStoreBinding(view, storeAddress, storeDistance, clearSelectionButton);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
