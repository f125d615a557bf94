/*
 * Binds a layout whose root is a FrameLayout holding one required empty-state child, giving typed
 * access to both. inflate always inflates unattached, adds the root to the parent itself when
 * asked, then calls bind. bind finds the child by ID and throws with its resource name if it is
 * absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.EmptyStateView;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyStateView emptyState;

    private EmptyStateBinding(@NonNull FrameLayout rootView, @NonNull EmptyStateView emptyState) {
        this.rootView = rootView;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root itself rather than the
        // parent, and bind needs that root.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id = R.id.emptyState;
        EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
        if (emptyState == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new EmptyStateBinding((FrameLayout) rootView, emptyState);
    }
}
