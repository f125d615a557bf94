/*
 * Binds a layout whose root is a CardView to its title, subtitle, detail and badge text views, an
 * icon and an action button. inflate builds the view from LayoutIds.cardInfo and hands it to bind.
 * bind either returns a binding with every reference set or throws, naming the first child it
 * could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.LayoutIds;

public final class CardInfoBinding implements ViewBinding {

    private final CardView root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final AppCompatImageView iconView;
    public final AppCompatButton actionButton;
    public final TextView badgeText;
    /**
     * Holds the same object as root, so getRoot and cardView always return one view.
     */
    public final CardView cardView;

    private CardInfoBinding(CardView root, TextView titleText, TextView subtitleText, TextView detailText,
            AppCompatImageView iconView, AppCompatButton actionButton, TextView badgeText,
            CardView cardView) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.badgeText = badgeText;
        this.cardView = cardView;
    }


    /**
     * ViewBindings.findChildViewById searches the children of view and their descendants, not view
     * itself, and returns null when view is not a ViewGroup; in that case the first lookup fails
     * and the exception names Ids.cardInfoTitle.
     */
    public static CardInfoBinding bind(View view) {
        int id = Ids.cardInfoTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = Ids.cardInfoSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = Ids.cardInfoDetail;
                TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                if (detailText != null) {
                    id = Ids.cardInfoIcon;
                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (iconView != null) {
                        id = Ids.cardInfoAction;
                        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            id = Ids.cardInfoBadge;
                            TextView badgeText = (TextView) ViewBindings.findChildViewById(view, id);
                            // The badge is checked last, so a layout missing both the badge and
                            // the title reports only the title.
                            if (badgeText != null) {

                                // The root is cast here and again in the constructor call; a root
                                // that is not a CardView throws ClassCastException, but only after
                                // all six children were found.
                                CardView cardView = (CardView) view;

                                return new CardInfoBinding((CardView) view, titleText, subtitleText, detailText, iconView, actionButton, badgeText, cardView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static CardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cardInfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
