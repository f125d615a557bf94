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
 * View binding for negative_feedback, the dialog after a negative app rating (NegativeFeedbackDialog).
 */
public final class NegativeFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton dismissButton;
    @NonNull
    public final Button reviewButton;
    @NonNull
    public final Button laterButton;

    private NegativeFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageButton dismissButton,
                                    @NonNull Button reviewButton, @NonNull Button laterButton) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.reviewButton = reviewButton;
        this.laterButton = laterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.negative_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NegativeFeedbackBinding bind(@NonNull View rootView) {
        int id = R.id.dismissButton;
        ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
        if (dismissButton != null) {
            id = R.id.reviewButton;
            Button reviewButton = ViewBindings.findChildViewById(rootView, id);
            if (reviewButton != null) {
                id = R.id.laterButton;
                Button laterButton = ViewBindings.findChildViewById(rootView, id);
                if (laterButton != null) {
                    return new NegativeFeedbackBinding((LinearLayout) rootView, dismissButton, reviewButton, laterButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
