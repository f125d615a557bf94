/*
 * Builds and binds the fragment_upload_receipt layout around a LinearLayout root. inflate creates
 * the layout, adds it to a parent only when asked, and passes the root to bind. bind fetches a
 * header text, a button, a code input, an info icon and a text container by id. Every field is
 * final and set once in the private constructor, so each binding keeps the views found at bind
 * time. The first missing id aborts bind with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the upload receipt layout
 */
public final class UploadReceiptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView receiptHeaderText;

    @NonNull
    public final DrabeLioButton uploadReceiptButton;

    /**
     * Found at R.id.uploadReceiptCodeTextView. The cast in bind requires an EditText or a subclass
     * at that id.
     */
    @NonNull
    public final EditText uploadReceiptCodeInput;

    @NonNull
    public final ImageView uploadReceiptInfoIcon;

    /**
     * A FrameLayout container found at R.id.uploadReceiptTextView. The cast in bind needs a
     * FrameLayout there, whatever the id suggests.
     */
    @NonNull
    public final FrameLayout uploadReceiptTextContainer;

    /**
     * The root and the five views are assigned in parameter order. Only bind calls this, after
     * every lookup has returned a view.
     */
    private UploadReceiptBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView receiptHeaderText,
            @NonNull DrabeLioButton uploadReceiptButton,
            @NonNull EditText uploadReceiptCodeInput,
            @NonNull ImageView uploadReceiptInfoIcon,
            @NonNull FrameLayout uploadReceiptTextContainer) {
        this.rootView = rootView;
        this.receiptHeaderText = receiptHeaderText;
        this.uploadReceiptButton = uploadReceiptButton;
        this.uploadReceiptCodeInput = uploadReceiptCodeInput;
        this.uploadReceiptInfoIcon = uploadReceiptInfoIcon;
        this.uploadReceiptTextContainer = uploadReceiptTextContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadReceiptBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent provide layout params, and
        // addView below does the attach. A null parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.fragment_upload_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Both the attached and the detached path hand the same inflated root to bind.
        return bind(root);
    }

    @NonNull
    public static UploadReceiptBinding bind(@NonNull View rootView) {
        int id;

        // For example, if R.id.textView26 is found but R.id.uploadReceiptButton is not, the break
        // leaves id on uploadReceiptButton. The three later ids are never searched, and the
        // message names the button.
        missingId:
        {
            // The header text is the view at R.id.textView26; renaming that id in the layout
            // requires changing this lookup.
            id = R.id.textView26;
            TextView receiptHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (receiptHeaderText == null) {
                break missingId;
            }

            id = R.id.uploadReceiptButton;
            DrabeLioButton uploadReceiptButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (uploadReceiptButton == null) {
                break missingId;
            }

            id = R.id.uploadReceiptCodeTextView;
            EditText uploadReceiptCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (uploadReceiptCodeInput == null) {
                break missingId;
            }

            id = R.id.uploadReceiptInfoImageView;
            ImageView uploadReceiptInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (uploadReceiptInfoIcon == null) {
                break missingId;
            }

            id = R.id.uploadReceiptTextView;
            FrameLayout uploadReceiptTextContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (uploadReceiptTextContainer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after all five lookups succeed, so a root of
            // another class fails here with ClassCastException.
            return new UploadReceiptBinding((LinearLayout) rootView, receiptHeaderText, uploadReceiptButton, uploadReceiptCodeInput, uploadReceiptInfoIcon, uploadReceiptTextContainer);
        }
        // Reached only by a break. getResourceName converts the failing id into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
