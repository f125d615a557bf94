/*
 * Builds and binds an onboarding page whose root is a ConstraintLayout. inflate creates the
 * app_on_boarding_third_page_layout layout, adds it to a parent when asked, and passes the root to
 * bind. bind fetches a body text, two images, two guidelines and two buttons by id in a fixed
 * order and stores them in final fields. The first missing id ends the search with a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingThirdPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bodyTextView;

    @NonNull
    public final AppCompatImageView burgerImage;

    /**
     * Guidelines are looked up and cast like any other child view. The layout must give both of
     * them ids for bind to succeed, even though they only position other views.
     */
    @NonNull
    public final Guideline burgerGuideline;

    @NonNull
    public final Guideline topGuideline;

    /**
     * An AppCompatImageView even though it is found at R.id.headerText. The cast in bind requires
     * an image view at that id, not a text view.
     */
    @NonNull
    public final AppCompatImageView headerImage;

    /**
     * Both buttons share the DrabeLioButton type and are told apart only by id:
     * R.id.onboardingEnableLocations here, R.id.onboardingLocationsEnabled below.
     */
    @NonNull
    public final DrabeLioButton enableLocationsButton;

    @NonNull
    public final DrabeLioButton locationsEnabledButton;

    private OnboardingThirdPageBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatTextView bodyTextView,
                                       @NonNull AppCompatImageView burgerImage,
                                       @NonNull Guideline burgerGuideline, @NonNull Guideline topGuideline,
                                       @NonNull AppCompatImageView headerImage,
                                       @NonNull DrabeLioButton enableLocationsButton,
                                       @NonNull DrabeLioButton locationsEnabledButton) {
        this.rootView = rootView;
        this.bodyTextView = bodyTextView;
        this.burgerImage = burgerImage;
        this.burgerGuideline = burgerGuideline;
        this.topGuideline = topGuideline;
        this.headerImage = headerImage;
        this.enableLocationsButton = enableLocationsButton;
        this.locationsEnabledButton = locationsEnabledButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingThirdPageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so a non-null parent can supply layout
        // params, and it is attached only by the explicit addView. With a null parent,
        // attachToParent must be false, or addView is called on null.
        View root = inflater.inflate(R.layout.app_on_boarding_third_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs on the inflated root whether or not it was attached, so the returned binding
        // is the same in both cases.
        return bind(root);
    }

    @NonNull
    public static OnboardingThirdPageBinding bind(@NonNull View rootView) {
        int id;

        // The labelled block lets any failed lookup skip the constructor. For example, a layout
        // missing R.id.guidelineTop passes the first three lookups, breaks with id equal to
        // guidelineTop, and never reaches headerText or the buttons.
        missingId:
        {
            id = R.id.bodyText;
            AppCompatTextView bodyTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.burgerImage;
            AppCompatImageView burgerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (burgerImage == null) {
                break missingId;
            }

            id = R.id.guidelineBurgers;
            Guideline burgerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (burgerGuideline == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.headerText;
            AppCompatImageView headerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.onboardingEnableLocations;
            DrabeLioButton enableLocationsButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (enableLocationsButton == null) {
                break missingId;
            }

            id = R.id.onboardingLocationsEnabled;
            DrabeLioButton locationsEnabledButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (locationsEnabledButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all seven lookups succeed. A root of
            // another class therefore fails with ClassCastException here, not with the
            // missing-view error.
            return new OnboardingThirdPageBinding((ConstraintLayout) rootView, bodyTextView, burgerImage,
                    burgerGuideline, topGuideline, headerImage, enableLocationsButton,
                    locationsEnabledButton);
        }
        // Only a break reaches this line, so id is the first missing view, and getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
