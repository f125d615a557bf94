package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * View binding for layout permission_sheet (the location permission sheet).
 */
public final class PermissionSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView message;
    @NonNull
    public final Button enableButton;
    @NonNull
    public final Button cancelButton;

    private PermissionSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
                                   @NonNull Button enableButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.message = message;
        this.enableButton = enableButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.permission_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionSheetBinding bind(@NonNull View rootView) {
        int id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message != null) {
            id = R.id.enableButton;
            Button enableButton = ViewBindings.findChildViewById(rootView, id);
            if (enableButton != null) {
                id = R.id.cancelButton;
                Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    return new PermissionSheetBinding((LinearLayout) rootView, message, enableButton, cancelButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
