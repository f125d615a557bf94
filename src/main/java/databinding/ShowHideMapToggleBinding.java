package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * View binding for the merge layout show_hide_map_toggle, inflated into its ShowHideMapToggle parent.
 */
public final class ShowHideMapToggleBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView arrow;

    private ShowHideMapToggleBinding(@NonNull View rootView, @NonNull LinearLayout container,
                                     @NonNull TextView label, @NonNull ImageView arrow) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowHideMapToggleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.show_hide_map_toggle, parent);
        return bind(parent);
    }

    @NonNull
    public static ShowHideMapToggleBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = R.id.arrow;
                ImageView arrow = ViewBindings.findChildViewById(rootView, id);
                if (arrow != null) {
                    return new ShowHideMapToggleBinding(rootView, container, label, arrow);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
