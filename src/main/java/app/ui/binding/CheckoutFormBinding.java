/*
 * Gives typed references to the views of the checkout form layout. inflate builds the layout from
 * LayoutIds.checkoutForm and, when asked, adds it to a parent. Both inflate overloads then hand
 * the root to bind. bind looks up each required child by its IdRes id, wraps the included header
 * in a RowBinding, and passes everything to the private constructor, so every public field is set
 * once and is non-null. If any lookup fails, bind stops at that view and throws a
 * NullPointerException carrying its resource name. The root itself must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.TextDividerView;
import com.seltatix.toolkit.views.ToolkitTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import app.account2.IdRes;
import res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final DrabeLioTextView bodyText;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final TextDividerView dividerView;

    @NonNull
    public final RowBinding includedHeader;

    @NonNull
    public final ToolkitInputEditText nameInput;

    @NonNull
    public final ToolkitTextInputLayout nameInputLayout;

    @NonNull
    public final ToolkitInputEditText phoneInput;

    @NonNull
    public final ToolkitTextInputLayout phoneInputLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ToolkitUnderlinedTextView linkText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final ToolkitTextView subtitleText;

    @NonNull
    public final ToolkitUnderlinedTextView titleText;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Only bind calls this, after all lookups have succeeded, so no argument is null. The
     * parameter order differs from the lookup order in bind, so a new view needs a matching
     * position both in this signature and in the call at the end of bind.
     */
    private CheckoutFormBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FrameLayout containerFrame,
            @NonNull final ConstraintLayout contentLayout, @NonNull final TextView footerText,
            @NonNull final DrabeLioTextView bodyText, @NonNull final Guideline bottomGuideline,
            @NonNull final TextDividerView dividerView,
            @NonNull final RowBinding includedHeader,
            @NonNull final ToolkitInputEditText nameInput,
            @NonNull final ToolkitTextInputLayout nameInputLayout,
            @NonNull final ToolkitInputEditText phoneInput,
            @NonNull final ToolkitTextInputLayout phoneInputLayout,
            @NonNull final TextView priceText,
            @NonNull final ToolkitUnderlinedTextView linkText,
            @NonNull final TextView taxText,
            @NonNull final ToolkitTextView subtitleText,
            @NonNull final ToolkitUnderlinedTextView titleText,
            @NonNull final Guideline topGuideline) {
        this.rootView = rootView;
        this.containerFrame = containerFrame;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.bodyText = bodyText;
        this.bottomGuideline = bottomGuideline;
        this.dividerView = dividerView;
        this.includedHeader = includedHeader;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.priceText = priceText;
        this.linkText = linkText;
        this.taxText = taxText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, because with true LayoutInflater returns
        // the parent instead of the layout root, and bind needs the root. The parent is still
        // passed so the root gets its layout params from it.
        View root = inflater.inflate(LayoutIds.checkoutForm, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each step assigns id before its lookup, so after a break id still holds the id that
            // failed.
            id = IdRes.includedHeader;
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // The header is bound before any other view is looked up.
            RowBinding binding_includedHeader = RowBinding.bind(includedHeader);

            id = IdRes.containerFrame;
            FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
            if (containerFrame == null) {
                break missingId;
            }

            id = IdRes.topGuideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = IdRes.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IdRes.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = IdRes.titleText;
            ToolkitUnderlinedTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.nameInput;
            ToolkitInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = IdRes.nameInputLayout;
            ToolkitTextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }

            id = IdRes.subtitleText;
            ToolkitTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdRes.linkText;
            ToolkitUnderlinedTextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = IdRes.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = IdRes.taxText;
            TextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            id = IdRes.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = IdRes.bodyText;
            DrabeLioTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = IdRes.phoneInput;
            ToolkitInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = IdRes.phoneInputLayout;
            ToolkitTextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }

            id = IdRes.dividerView;
            TextDividerView dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // All lookups succeeded. If the root is not a ConstraintLayout, the cast throws
            // ClassCastException rather than NullPointerException.
            return new CheckoutFormBinding((ConstraintLayout) rootView, containerFrame, contentLayout, footerText, bodyText, bottomGuideline, dividerView, binding_includedHeader, nameInput, nameInputLayout, phoneInput, phoneInputLayout, priceText, linkText, taxText, subtitleText, titleText, topGuideline);
        }
        // Reached only through a break. For example, if phoneInput is absent, every earlier lookup
        // succeeds, id is IdRes.phoneInput, and getResourceName gives its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
