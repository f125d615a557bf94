/*
 * Binds the result card layout, whose root is a CardView, to typed fields for its text, image,
 * button, layout-helper and divider children. bind finds nineteen children by ID in a fixed order
 * and stops at the first missing one, throwing with its resource name. The card field is not
 * looked up; it is the root itself. inflate builds the layout unattached and optionally adds it to
 * a parent before calling bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.ToolkitTextView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public final class ResultCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView, taken in bind by casting the root rather than by ID lookup.
     */
    public final CardView card;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView distance;
    @NonNull
    public final ToolkitUnderlinedTextView title;
    @NonNull
    public final ToolkitUnderlinedTextView subtitle;
    @NonNull
    public final AppCompatTextView address;
    @NonNull
    public final AppCompatTextView hours;
    @NonNull
    public final AppCompatTextView phone;
    @NonNull
    public final AppCompatTextView rating;
    @NonNull
    public final AppCompatTextView badge;
    @NonNull
    public final LinearLayout tags;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ToolkitTextView status;
    /**
     * Flow and guideline are ConstraintLayout helpers, but bind still requires them; taking either
     * out of the layout makes bind throw.
     */
    @NonNull
    public final Flow flow;
    @NonNull
    public final DrabeLioButton primaryButton;
    @NonNull
    public final DrabeLioButton secondaryButton;
    @NonNull
    public final ToolkitUnderlinedTextView link;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View divider;

    /**
     * The parameter order follows the lookup order in bind, not the field order. card sits between
     * link and status because bind fills it in at that point.
     */
    private ResultCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container, @NonNull ToolkitUnderlinedTextView title, @NonNull ImageView icon, @NonNull AppCompatImageView image,
                              @NonNull Flow flow, @NonNull Guideline guideline, @NonNull DrabeLioButton primaryButton, @NonNull DrabeLioButton secondaryButton,
                              @NonNull AppCompatTextView distance, @NonNull AppCompatTextView address, @NonNull AppCompatTextView hours, @NonNull AppCompatTextView phone,
                              @NonNull AppCompatTextView rating, @NonNull ToolkitUnderlinedTextView subtitle, @NonNull AppCompatTextView badge, @NonNull LinearLayout tags,
                              @NonNull ToolkitUnderlinedTextView link, CardView card, @NonNull ToolkitTextView status, @NonNull View divider) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.image = image;
        this.flow = flow;
        this.guideline = guideline;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.distance = distance;
        this.address = address;
        this.hours = hours;
        this.phone = phone;
        this.rating = rating;
        this.subtitle = subtitle;
        this.badge = badge;
        this.tags = tags;
        this.link = link;
        this.card = card;
        this.status = status;
        this.divider = divider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // With attachToRoot false the call returns the inflated CardView root, which bind expects.
        View root = inflater.inflate(R.layout.result_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultCardBinding bind(@NonNull View rootView) {
        // id tracks the ID of the current lookup, so the error path after the labeled block
        // reports the one that failed.
        int id;
        missingId:
        {
            // Lookups run in constructor-parameter order. After a failure the later children are
            // not checked, so only the first missing ID is reported.
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title;
            // findChildViewById is generic, so a view of another class under this ID throws
            // ClassCastException at this assignment. The same applies to each lookup below.
            ToolkitUnderlinedTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.icon;
            // icon is declared as a plain ImageView while image is an AppCompatImageView. Each
            // declared type must be the layout's class or one of its superclasses.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.flow;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            DrabeLioButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            DrabeLioButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.distance;
            AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.address;
            AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.hours;
            AppCompatTextView hours = ViewBindings.findChildViewById(rootView, id);
            if (hours == null) {
                break missingId;
            }

            id = R.id.phone;
            AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.rating;
            AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.subtitle;
            ToolkitUnderlinedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.badge;
            AppCompatTextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.tags;
            LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.link;
            ToolkitUnderlinedTextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            // This cast needs no lookup and cannot miss, so it has no break check. A root that is
            // not a CardView throws here, before status and divider are checked.
            CardView card = (CardView) rootView;

            id = R.id.status;
            ToolkitTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.divider;
            // divider is only needed as a View, so any view class under that ID will do.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. rootView is cast again for the root
            // field, the same object as card.
            return new ResultCardBinding((CardView) rootView, container, title, icon, image, flow, guideline, primaryButton, secondaryButton
                    , distance, address, hours, phone, rating, subtitle, badge, tags, link, card, status, divider);
        }
        // The resource name of the missing ID goes into a NullPointerException message, as in the
        // other bindings.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
