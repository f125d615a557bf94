/*
 * Binds a layout whose root is a FrameLayout to typed references for two image views, two text
 * views and two DrabeLioButton views. Callers either pass an inflated root to bind or let inflate
 * build one from LayoutIds.buttonPair and bind it. In both cases every child must be present, or
 * construction fails with an exception naming the first id that was not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;

import res.Ids;
import res.LayoutIds;

public final class ButtonPairBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot; it is the same view that was passed to bind, cast to
     * FrameLayout.
     */
    private final FrameLayout root;
    public final ImageView iconView;
    public final TextView titleText;
    public final ImageView secondIconView;
    public final TextView subtitleText;
    public final DrabeLioButton primaryButton;
    public final DrabeLioButton secondaryButton;

    private ButtonPairBinding(FrameLayout root, ImageView iconView, TextView titleText, ImageView secondIconView,
            TextView subtitleText, DrabeLioButton primaryButton, DrabeLioButton secondaryButton) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.secondIconView = secondIconView;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }


    /**
     * Looks the children up in a fixed order: icon, title, second icon, subtitle, primary,
     * secondary. Each lookup runs only if the one before it found a view. A found view of the
     * wrong class throws ClassCastException at the cast, not the missing-view exception.
     */
    public static ButtonPairBinding bind(View view) {
        // id is reassigned before every lookup, so after a failed lookup it still holds that
        // lookup's id; if the subtitle is absent, for example, the message names
        // Ids.buttonPairSubtitle.
        int id = Ids.buttonPairIcon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = Ids.buttonPairTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = Ids.buttonPairSecondIcon;
                ImageView secondIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (secondIconView != null) {
                    id = Ids.buttonPairSubtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = Ids.buttonPairPrimary;
                        DrabeLioButton primaryButton = (DrabeLioButton) ViewBindings.findChildViewById(view, id);
                        if (primaryButton != null) {
                            id = Ids.buttonPairSecondary;
                            DrabeLioButton secondaryButton = (DrabeLioButton) ViewBindings.findChildViewById(view, id);
                            if (secondaryButton != null) {
                                return new ButtonPairBinding((FrameLayout) view, iconView, titleText, secondIconView, subtitleText, primaryButton, secondaryButton);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets its layout parameters; attaching happens
        // separately below, and with attachToParent true the parent must not be null.
        View root = inflater.inflate(LayoutIds.buttonPair, parent, false);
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
