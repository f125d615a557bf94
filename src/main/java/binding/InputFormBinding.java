/*
 * Binds a form layout whose root is a FrameLayout to an icon, a title, a text input with its
 * surrounding input layout, a hint text and submit and cancel buttons. inflate creates the view
 * from LayoutIds.inputForm, optionally adds it to the parent, and passes it to bind. bind returns
 * a binding only if all seven children are found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import res.Ids;
import res.LayoutIds;

public final class InputFormBinding implements ViewBinding {

    /**
     * Private, and exposed through getRoot with the narrower FrameLayout type.
     */
    private final FrameLayout root;
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final ToolkitInputEditText inputField;
    public final ToolkitTextInputLayout inputLayout;
    public final TextView hintText;
    public final AppCompatButton submitButton;
    public final AppCompatButton cancelButton;

    private InputFormBinding(FrameLayout root, AppCompatImageView iconView, TextView titleText,
            ToolkitInputEditText inputField, ToolkitTextInputLayout inputLayout, TextView hintText,
            AppCompatButton submitButton, AppCompatButton cancelButton) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }


    /**
     * Each lookup searches all descendants of view, so inputField is found even when it sits
     * inside inputLayout. The order icon, title, field, layout, hint, submit, cancel decides which
     * id a failure reports.
     */
    public static InputFormBinding bind(View view) {
        // id always holds the id of the lookup being tried; if the hint is missing, the nested
        // checks fall through with id equal to Ids.inputFormHint and the message names that
        // resource.
        int id = Ids.inputFormIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = Ids.inputFormTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = Ids.inputFormField;
                ToolkitInputEditText inputField = (ToolkitInputEditText) ViewBindings.findChildViewById(view, id);
                if (inputField != null) {
                    id = Ids.inputFormLayout;
                    ToolkitTextInputLayout inputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (inputLayout != null) {
                        id = Ids.inputFormHint;
                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (hintText != null) {
                            id = Ids.inputFormSubmit;
                            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                            if (submitButton != null) {
                                id = Ids.inputFormCancel;
                                AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                if (cancelButton != null) {
                                    return new InputFormBinding((FrameLayout) view, iconView, titleText, inputField, inputLayout, hintText, submitButton, cancelButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package, type and entry name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters; when
        // attachToParent is true, addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.inputForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
