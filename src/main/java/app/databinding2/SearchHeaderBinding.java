package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * View binding for layout search_header, included in the location search screen.
 */
public final class SearchHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout autoCompleteContainer;

    private SearchHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout autoCompleteContainer) {
        this.rootView = rootView;
        this.autoCompleteContainer = autoCompleteContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.autoCompleteContainer;
        FrameLayout autoCompleteContainer = ViewBindings.findChildViewById(rootView, id);
        if (autoCompleteContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SearchHeaderBinding((FrameLayout) rootView, autoCompleteContainer);
    }
}
