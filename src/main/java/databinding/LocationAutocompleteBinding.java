package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * View binding for layout location_autocomplete (the place search screen).
 */
public final class LocationAutocompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText query;
    @NonNull
    public final ImageView close;
    @NonNull
    public final RecyclerView results;

    private LocationAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull EditText query,
                                        @NonNull ImageView close, @NonNull RecyclerView results) {
        this.rootView = rootView;
        this.query = query;
        this.close = close;
        this.results = results;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.location_autocomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationAutocompleteBinding bind(@NonNull View rootView) {
        int id = R.id.query;
        EditText query = ViewBindings.findChildViewById(rootView, id);
        if (query != null) {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.results;
                RecyclerView results = ViewBindings.findChildViewById(rootView, id);
                if (results != null) {
                    return new LocationAutocompleteBinding((LinearLayout) rootView, query, close, results);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
