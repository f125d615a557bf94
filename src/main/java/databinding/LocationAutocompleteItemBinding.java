package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * View binding for layout location_autocomplete_item (one place result row).
 */
public final class LocationAutocompleteItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView caption;

    private LocationAutocompleteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
                                            @NonNull TextView caption) {
        this.rootView = rootView;
        this.title = title;
        this.caption = caption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.location_autocomplete_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationAutocompleteItemBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption != null) {
                return new LocationAutocompleteItemBinding((LinearLayout) rootView, title, caption);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
