package vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * View binding for dasf_address_card: one saved delivery address row.
 */
public final class AddressCardBinding implements ViewBinding {

    private final View root;
    public final View container;
    public final TextView addressText;

    private AddressCardBinding(View root, TextView addressText) {
        this.root = root;
        this.container = root;
        this.addressText = addressText;
    }

    public static AddressCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dasf_address_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressCardBinding bind(View view) {
        int id = R.id.addressText;
        TextView addressText = ViewBindings.findChildViewById(view, id);
        if (addressText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new AddressCardBinding(view, addressText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
