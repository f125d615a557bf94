/*
 * Binds one address row whose root is a CardView. inflate builds the item_address layout and hands
 * its root to bind, which looks up the address text, name text and remove link by id. bind then
 * wraps them with the root in final fields. The lookups run in a fixed order, and the first
 * missing view stops bind with a NullPointerException naming that id, so a caller gets either a
 * fully filled binding or none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the address item
 */
public final class AddressItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ToolkitUnderlinedTextView removeLink;

    private AddressItemBinding(@NonNull CardView rootView, @NonNull TextView addressText,
                               @NonNull TextView nameText,
                               @NonNull ToolkitUnderlinedTextView removeLink) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.nameText = nameText;
        this.removeLink = removeLink;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout params while
        // the attach is done below. A null parent is allowed only when attachToParent is false,
        // because addView would otherwise be called on null.
        View root = inflater.inflate(R.layout.item_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps past the constructor and leaves id on the view just tried. For
        // example, a row that has R.id.address but lacks R.id.name reports name, and remove is
        // never searched.
        missingId:
        {
            id = R.id.address;
            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.remove;
            ToolkitUnderlinedTextView removeLink = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
            if (removeLink == null) {
                break missingId;
            }

            // The root itself is cast, so bind throws ClassCastException for a root that is not a
            // CardView.
            return new AddressItemBinding((CardView) rootView, addressText, nameText, removeLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
