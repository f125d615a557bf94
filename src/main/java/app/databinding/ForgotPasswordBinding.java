/*
 * Binds a forgot-password layout. inflate builds the view tree from activity_forgot_password and
 * hands it to bind. bind resolves the continue control, the email input and its layout, the
 * sub-header and an included toolbar, in that order. It stops at the first absent id and reports
 * it by resource name in a NullPointerException. The toolbar is kept as its own AppToolbarBinding,
 * so its inner views are resolved during the same bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForgotPasswordBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView rather than a button class. bind casts to this type, so the view with this
     * id must be a TextView or a subclass of one.
     */
    public final TextView continueButton;

    public final ToolkitInputEditText forgotEmailEditText;

    public final ToolkitTextInputLayout forgotEmailLayout;

    public final TextView forgotPasswordSubHeader;

    public final AppToolbarBinding toolbarBinding;

    private ForgotPasswordBinding(ConstraintLayout rootView, TextView continueButton,
            ToolkitInputEditText forgotEmailEditText, ToolkitTextInputLayout forgotEmailLayout,
            TextView forgotPasswordSubHeader, AppToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.forgotEmailEditText = forgotEmailEditText;
        this.forgotEmailLayout = forgotEmailLayout;
        this.forgotPasswordSubHeader = forgotPasswordSubHeader;
        this.toolbarBinding = toolbarBinding;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attachToParent false, so the root gets no parent-derived layout
     * params and is not added anywhere.
     */
    public static ForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * root explicitly when asked. parent must be non-null whenever attachToParent is true, or
     * addView throws.
     */
    public static ForgotPasswordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForgotPasswordBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.continueButton;
            TextView continueButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.forgotEmailEditText;
            ToolkitInputEditText forgotEmailEditText = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (forgotEmailEditText == null) {
                break missingId;
            }

            id = R.id.forgotEmailLayout;
            ToolkitTextInputLayout forgotEmailLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (forgotEmailLayout == null) {
                break missingId;
            }

            id = R.id.forgotPasswordSubHeader;
            TextView forgotPasswordSubHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordSubHeader == null) {
                break missingId;
            }

            // The toolbar is an included layout, so its root is fetched as a plain View and bound
            // separately. A failure inside AppToolbarBinding.bind propagates from that call
            // instead of the missing-id report.
            id = R.id.toolbarContainer;
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            AppToolbarBinding toolbarBinding = AppToolbarBinding.bind(toolbarContainer);

            // The root is cast to ConstraintLayout only after all five lookups succeed, so a
            // wrongly typed root shows up only for layouts that contain every required id.
            return new ForgotPasswordBinding((ConstraintLayout) rootView, continueButton,
                    forgotEmailEditText, forgotEmailLayout, forgotPasswordSubHeader, toolbarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
