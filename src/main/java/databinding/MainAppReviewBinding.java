package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;

/**
 * View binding for main_app_review, the app-review prompt (MainAppReviewDialog).
 */
public final class MainAppReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button neverAskButton;

    private MainAppReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
                                 @NonNull Button positiveButton, @NonNull Button negativeButton,
                                 @NonNull Button neverAskButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neverAskButton = neverAskButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainAppReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_app_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainAppReviewBinding bind(@NonNull View rootView) {
        int id = R.id.closeButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton != null) {
                id = R.id.negativeButton;
                Button negativeButton = ViewBindings.findChildViewById(rootView, id);
                if (negativeButton != null) {
                    id = R.id.neverAskButton;
                    Button neverAskButton = ViewBindings.findChildViewById(rootView, id);
                    if (neverAskButton != null) {
                        return new MainAppReviewBinding((LinearLayout) rootView, closeButton, positiveButton,
                                negativeButton, neverAskButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
