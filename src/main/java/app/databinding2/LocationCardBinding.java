/*
 * Wraps a layout whose root view is the card itself, so rootView and card are the same
 * LocationCardView. inflate builds the view unattached and adds it to the parent when asked. bind
 * only checks for null and casts, with no child lookup.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.feature.location.search.pages.LocationCardView;

public final class LocationCardBinding implements ViewBinding {
    @NonNull
    private final LocationCardView rootView;

    @NonNull
    public final LocationCardView card;

    private LocationCardBinding(@NonNull LocationCardView rootView, @NonNull LocationCardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    @NonNull
    public LocationCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.location_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ID lookup is needed here; a root that is not a LocationCardView throws
        // ClassCastException at this cast.
        LocationCardView card = (LocationCardView) rootView;

        return new LocationCardBinding((LocationCardView) rootView, card);
    }
}
