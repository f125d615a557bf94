/*
 * Binds one modifier row layout whose root is a ConstraintLayout, exposing twenty-four looked-up
 * children plus the root as typed fields. inflate creates the view from modifier_item and passes
 * it to bind. bind looks up each id in a fixed order, stops at the first id with no view, reports
 * its resource name in a NullPointerException, and otherwise calls the private constructor. Every
 * one of those children must exist in the layout for bind to return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.seltatix.toolkit.views.ToolkitQuantitySelectorView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModifierItemBinding implements ViewBinding {
    /**
     * The same object as modifierLayout; getRoot returns this one.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout beefPattyOverlay;

    public final ConstraintLayout cardContainer;

    public final CheckBox checkBox;

    public final ConstraintLayout customizeContainer;

    public final ImageView customizeErrorIcon;

    public final ImageView leftCircle;

    public final ImageView modifierArrow;

    public final DrabeLioTextView modifierCost;

    public final ImageView modifierIcon;

    public final ImageView modifierImage;

    /**
     * Not a lookup result: bind assigns the root itself here, so this field is never null and is
     * identical to getRoot().
     */
    public final ConstraintLayout modifierLayout;

    public final DrabeLioTextView modifierName;

    public final ToolkitUnderlinedTextView nestedSelectedModifierName;

    public final DrabeLioButton noPinkButton;

    public final ToolkitQuantitySelectorView quantitySelector;

    /**
     * Kept as a plain View because bind applies no cast to it, so a view of any class with this id
     * satisfies the lookup.
     */
    public final View quantitySelectorClickBlocker;

    public final LinearLayout quantitySelectorLayout;

    public final RadioButton radioButton;

    public final ImageView rightCircle;

    public final FrameLayout sideSelectionOverlay;

    public final DrabeLioButton somePinkButton;

    /**
     * Also an uncast View; only the presence of the id is checked.
     */
    public final View splitView;

    public final ImageView tickMark;

    public final DrabeLioTextView unavailableText;

    public final ImageView wholeCircle;

    /**
     * Private and called only from bind, in parameter order. Many parameters share a type (eight
     * ImageView, three DrabeLioTextView, four ConstraintLayout counting the root), so a reordering
     * would compile and silently bind the wrong views.
     */
    private ModifierItemBinding(ConstraintLayout rootView, FrameLayout beefPattyOverlay,
            ConstraintLayout cardContainer, CheckBox checkBox, ConstraintLayout customizeContainer,
            ImageView customizeErrorIcon, ImageView leftCircle, ImageView modifierArrow,
            DrabeLioTextView modifierCost, ImageView modifierIcon, ImageView modifierImage,
            ConstraintLayout modifierLayout, DrabeLioTextView modifierName,
            ToolkitUnderlinedTextView nestedSelectedModifierName, DrabeLioButton noPinkButton,
            ToolkitQuantitySelectorView quantitySelector, View quantitySelectorClickBlocker,
            LinearLayout quantitySelectorLayout, RadioButton radioButton, ImageView rightCircle,
            FrameLayout sideSelectionOverlay, DrabeLioButton somePinkButton, View splitView,
            ImageView tickMark, DrabeLioTextView unavailableText, ImageView wholeCircle) {
        this.rootView = rootView;
        this.beefPattyOverlay = beefPattyOverlay;
        this.cardContainer = cardContainer;
        this.checkBox = checkBox;
        this.customizeContainer = customizeContainer;
        this.customizeErrorIcon = customizeErrorIcon;
        this.leftCircle = leftCircle;
        this.modifierArrow = modifierArrow;
        this.modifierCost = modifierCost;
        this.modifierIcon = modifierIcon;
        this.modifierImage = modifierImage;
        this.modifierLayout = modifierLayout;
        this.modifierName = modifierName;
        this.nestedSelectedModifierName = nestedSelectedModifierName;
        this.noPinkButton = noPinkButton;
        this.quantitySelector = quantitySelector;
        this.quantitySelectorClickBlocker = quantitySelectorClickBlocker;
        this.quantitySelectorLayout = quantitySelectorLayout;
        this.radioButton = radioButton;
        this.rightCircle = rightCircle;
        this.sideSelectionOverlay = sideSelectionOverlay;
        this.somePinkButton = somePinkButton;
        this.splitView = splitView;
        this.tickMark = tickMark;
        this.unavailableText = unavailableText;
        this.wholeCircle = wholeCircle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent supplies only layout params, then adds the row
     * when attachToParent is true. A null parent with attachToParent true fails at addView.
     */
    public static ModifierItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.modifier_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById matches ids on views beneath the root. A view with a matching id but
     * another class throws ClassCastException at its cast instead of reaching the missing-id
     * report. Example: if only R.id.radio_button is absent, the first sixteen lookups succeed, id
     * is left at R.id.radio_button, the block breaks, and the message carries that id's resource
     * name.
     */
    public static ModifierItemBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.beef_patty_overlay;
            FrameLayout beefPattyOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (beefPattyOverlay == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            ConstraintLayout cardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.check_box_button;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.customizeContainer;
            ConstraintLayout customizeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (customizeContainer == null) {
                break missingId;
            }

            id = R.id.customizeErrorIcon;
            ImageView customizeErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customizeErrorIcon == null) {
                break missingId;
            }

            id = R.id.leftCircle;
            ImageView leftCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftCircle == null) {
                break missingId;
            }

            id = R.id.modifierArrow;
            ImageView modifierArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (modifierArrow == null) {
                break missingId;
            }

            id = R.id.modifierCost;
            DrabeLioTextView modifierCost = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
            if (modifierCost == null) {
                break missingId;
            }

            id = R.id.modifierIcon;
            ImageView modifierIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (modifierIcon == null) {
                break missingId;
            }

            id = R.id.modifier_image;
            ImageView modifierImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (modifierImage == null) {
                break missingId;
            }

            // The root is taken by cast, not lookup, so it has no id check. Because this cast runs
            // between lookups, a root that is not a ConstraintLayout throws ClassCastException
            // even when a later id such as modifierName is also missing.
            ConstraintLayout modifierLayout = (ConstraintLayout) rootView;

            id = R.id.modifierName;
            DrabeLioTextView modifierName = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
            if (modifierName == null) {
                break missingId;
            }

            id = R.id.nestedSelectedModifierName;
            ToolkitUnderlinedTextView nestedSelectedModifierName = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
            if (nestedSelectedModifierName == null) {
                break missingId;
            }

            id = R.id.noPinkButton;
            DrabeLioButton noPinkButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (noPinkButton == null) {
                break missingId;
            }

            id = R.id.quantitySelector;
            ToolkitQuantitySelectorView quantitySelector = (ToolkitQuantitySelectorView) ViewBindings.findChildViewById(rootView, id);
            if (quantitySelector == null) {
                break missingId;
            }

            id = R.id.quantitySelectorClickBlocker;
            // No cast here; a null result is the only failure this lookup can produce.
            View quantitySelectorClickBlocker = ViewBindings.findChildViewById(rootView, id);
            if (quantitySelectorClickBlocker == null) {
                break missingId;
            }

            id = R.id.quantitySelectorLayout;
            LinearLayout quantitySelectorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (quantitySelectorLayout == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.rightCircle;
            ImageView rightCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightCircle == null) {
                break missingId;
            }

            id = R.id.side_selection_overlay;
            FrameLayout sideSelectionOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (sideSelectionOverlay == null) {
                break missingId;
            }

            id = R.id.somePinkButton;
            DrabeLioButton somePinkButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (somePinkButton == null) {
                break missingId;
            }

            id = R.id.splitView;
            // Like the click blocker, fetched without a cast.
            View splitView = ViewBindings.findChildViewById(rootView, id);
            if (splitView == null) {
                break missingId;
            }

            id = R.id.tickMark;
            ImageView tickMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tickMark == null) {
                break missingId;
            }

            id = R.id.unavailableText;
            DrabeLioTextView unavailableText = (DrabeLioTextView) ViewBindings.findChildViewById(rootView, id);
            if (unavailableText == null) {
                break missingId;
            }

            id = R.id.wholeCircle;
            ImageView wholeCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (wholeCircle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. rootView and modifierLayout
            // both receive the same root object.
            return new ModifierItemBinding((ConstraintLayout) rootView, beefPattyOverlay,
                    cardContainer, checkBox, customizeContainer, customizeErrorIcon, leftCircle,
                    modifierArrow, modifierCost, modifierIcon, modifierImage, modifierLayout,
                    modifierName, nestedSelectedModifierName, noPinkButton, quantitySelector,
                    quantitySelectorClickBlocker, quantitySelectorLayout, radioButton, rightCircle,
                    sideSelectionOverlay, somePinkButton, splitView, tickMark, unavailableText,
                    wholeCircle);
        }
        // Reached only through a break, with id still naming the lookup that found nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
