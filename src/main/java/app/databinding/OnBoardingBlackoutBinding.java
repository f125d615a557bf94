/*
 * Binds a page whose root is a NestedScrollView. bind looks up labels, images, two
 * ConstraintLayouts, a button, a divider, star images and a RelativeLayout by id in a fixed order.
 * It reuses the root itself as scrollView instead of searching for it, and stores everything in
 * final fields through a private constructor. The first lookup that returns null stops the search
 * and raises a NullPointerException naming that id. There is no inflate method, so callers inflate
 * the layout elsewhere and pass its root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnBoardingBlackoutBinding implements ViewBinding {
    /**
     * The same object is stored in scrollView, since bind passes the cast root for both.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView blackOutDatesLabel;

    @NonNull
    public final TextView blackOutBriefLabel;

    @NonNull
    public final TextView blackOutDateLabel;

    /**
     * Typed as ImageView although it is found at R.id.blackOutLabelHuge. The field type decides
     * the cast in bind, so the view at that id must be an ImageView.
     */
    @NonNull
    public final ImageView blackOutHugeImage;

    @NonNull
    public final TextView blackOutPlaceOrderLabel;

    /**
     * A TextView found at R.id.blackOutLabelReImage, despite the id's wording; the cast in bind
     * requires a TextView there.
     */
    @NonNull
    public final TextView blackOutReImageLabel;

    @NonNull
    public final TextView blackOutRewardLabel;

    @NonNull
    public final TextView blackOutRewardDescLabel;

    /**
     * Found at R.id.blackOutLabelRewardDescGuestRelations, an id that differs from the field name.
     */
    @NonNull
    public final TextView blackOutRewardDescGuestLabel;

    @NonNull
    public final TextView blackOutRewardsLabel;

    @NonNull
    public final ImageView blackOutSampleImage;

    /**
     * blackOutFoodImage1 and blackOutFoodImage2 come from the lower-case blackoutFoodImage1 and
     * blackoutFoodImage2 ids. The field spelling and the id spelling differ.
     */
    @NonNull
    public final ImageView blackOutFoodImage1;

    @NonNull
    public final ImageView blackOutFoodImage2;

    @NonNull
    public final ConstraintLayout blackOutFoodLayout;

    @NonNull
    public final ConstraintLayout blackOutLayout;

    @NonNull
    public final DrabeLioButton blackOutStartOrderButton;

    /**
     * Not looked up by id: it is the root itself, so scrollView == getRoot() for every binding
     * this class creates.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed as plain View, so whatever view class carries R.id.dottedDivider is accepted without a
     * cast.
     */
    @NonNull
    public final View dottedDivider;

    /**
     * Found at R.id.imageView; renaming that id in the layout requires changing the lookup in
     * bind.
     */
    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ImageView star1Image;

    @NonNull
    public final ImageView star2Image;

    @NonNull
    public final RelativeLayout upgradeLayout;

    /**
     * Twenty-two views are passed positionally, most of them TextView or ImageView. Swapping two
     * arguments of the same type in bind would compile yet bind the wrong view to a field.
     */
    private OnBoardingBlackoutBinding(@NonNull NestedScrollView rootView,
                                      @NonNull TextView blackOutDatesLabel, @NonNull TextView blackOutBriefLabel,
                                      @NonNull TextView blackOutDateLabel, @NonNull ImageView blackOutHugeImage,
                                      @NonNull TextView blackOutPlaceOrderLabel,
                                      @NonNull TextView blackOutReImageLabel, @NonNull TextView blackOutRewardLabel,
                                      @NonNull TextView blackOutRewardDescLabel,
                                      @NonNull TextView blackOutRewardDescGuestLabel,
                                      @NonNull TextView blackOutRewardsLabel, @NonNull ImageView blackOutSampleImage,
                                      @NonNull ImageView blackOutFoodImage1, @NonNull ImageView blackOutFoodImage2,
                                      @NonNull ConstraintLayout blackOutFoodLayout,
                                      @NonNull ConstraintLayout blackOutLayout,
                                      @NonNull DrabeLioButton blackOutStartOrderButton,
                                      @NonNull NestedScrollView scrollView, @NonNull View dottedDivider,
                                      @NonNull ImageView mainImage, @NonNull ImageView star1Image,
                                      @NonNull ImageView star2Image, @NonNull RelativeLayout upgradeLayout) {
        this.rootView = rootView;
        this.blackOutDatesLabel = blackOutDatesLabel;
        this.blackOutBriefLabel = blackOutBriefLabel;
        this.blackOutDateLabel = blackOutDateLabel;
        this.blackOutHugeImage = blackOutHugeImage;
        this.blackOutPlaceOrderLabel = blackOutPlaceOrderLabel;
        this.blackOutReImageLabel = blackOutReImageLabel;
        this.blackOutRewardLabel = blackOutRewardLabel;
        this.blackOutRewardDescLabel = blackOutRewardDescLabel;
        this.blackOutRewardDescGuestLabel = blackOutRewardDescGuestLabel;
        this.blackOutRewardsLabel = blackOutRewardsLabel;
        this.blackOutSampleImage = blackOutSampleImage;
        this.blackOutFoodImage1 = blackOutFoodImage1;
        this.blackOutFoodImage2 = blackOutFoodImage2;
        this.blackOutFoodLayout = blackOutFoodLayout;
        this.blackOutLayout = blackOutLayout;
        this.blackOutStartOrderButton = blackOutStartOrderButton;
        this.scrollView = scrollView;
        this.dottedDivider = dottedDivider;
        this.mainImage = mainImage;
        this.star1Image = star1Image;
        this.star2Image = star2Image;
        this.upgradeLayout = upgradeLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static OnBoardingBlackoutBinding bind(@NonNull View rootView) {
        int id;

        missingId:
        {
            // id is overwritten before each lookup, so after a break it names the view that
            // failed. For example, with all views present except R.id.star1, the sixteen earlier
            // lookups succeed, star2 and upgradeLayoutView are never tried, and the message names
            // star1.
            id = R.id.blackOutLabelBlackoutDates;
            TextView blackOutDatesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutDatesLabel == null) {
                break missingId;
            }

            id = R.id.blackOutLabelBrief;
            TextView blackOutBriefLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutBriefLabel == null) {
                break missingId;
            }

            id = R.id.blackOutLabelDate;
            TextView blackOutDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutDateLabel == null) {
                break missingId;
            }

            id = R.id.blackOutLabelHuge;
            ImageView blackOutHugeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutHugeImage == null) {
                break missingId;
            }

            id = R.id.blackOutLabelPlaceOrder;
            TextView blackOutPlaceOrderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutPlaceOrderLabel == null) {
                break missingId;
            }

            id = R.id.blackOutLabelReImage;
            TextView blackOutReImageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutReImageLabel == null) {
                break missingId;
            }

            id = R.id.blackOutLabelReward;
            TextView blackOutRewardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutRewardLabel == null) {
                break missingId;
            }

            id = R.id.blackOutLabelRewardDesc;
            TextView blackOutRewardDescLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutRewardDescLabel == null) {
                break missingId;
            }

            id = R.id.blackOutLabelRewardDescGuestRelations;
            TextView blackOutRewardDescGuestLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutRewardDescGuestLabel == null) {
                break missingId;
            }

            id = R.id.blackOutLabelRewards;
            TextView blackOutRewardsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutRewardsLabel == null) {
                break missingId;
            }

            id = R.id.blackOutSampleImage;
            ImageView blackOutSampleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutSampleImage == null) {
                break missingId;
            }

            id = R.id.blackoutFoodImage1;
            ImageView blackOutFoodImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutFoodImage1 == null) {
                break missingId;
            }

            id = R.id.blackoutFoodImage2;
            ImageView blackOutFoodImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (blackOutFoodImage2 == null) {
                break missingId;
            }

            id = R.id.blackoutFoodLayout;
            ConstraintLayout blackOutFoodLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (blackOutFoodLayout == null) {
                break missingId;
            }

            id = R.id.blackout_layout;
            ConstraintLayout blackOutLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (blackOutLayout == null) {
                break missingId;
            }

            id = R.id.blackout_start_order_btn;
            DrabeLioButton blackOutStartOrderButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (blackOutStartOrderButton == null) {
                break missingId;
            }

            // The scroll view is the root itself, so it is taken directly rather than searched for
            // among the root's descendants. The cast here throws ClassCastException before the
            // remaining lookups if the root is not a NestedScrollView.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.dottedDivider;
            // No cast is needed, because the field accepts any View.
            View dottedDivider = ViewBindings.findChildViewById(rootView, id);
            if (dottedDivider == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView mainImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.star1;
            ImageView star1Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star1Image == null) {
                break missingId;
            }

            id = R.id.star2;
            ImageView star2Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star2Image == null) {
                break missingId;
            }

            id = R.id.upgradeLayoutView;
            // The last lookup. If it succeeds, every field has a non-null view and the constructor
            // below runs.
            RelativeLayout upgradeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (upgradeLayout == null) {
                break missingId;
            }

            // The root is cast again and passed as rootView. It is the same object already passed
            // as scrollView.
            return new OnBoardingBlackoutBinding((NestedScrollView) rootView, blackOutDatesLabel, blackOutBriefLabel, blackOutDateLabel, blackOutHugeImage, blackOutPlaceOrderLabel, blackOutReImageLabel, blackOutRewardLabel, blackOutRewardDescLabel, blackOutRewardDescGuestLabel, blackOutRewardsLabel, blackOutSampleImage, blackOutFoodImage1, blackOutFoodImage2, blackOutFoodLayout, blackOutLayout, blackOutStartOrderButton, scrollView, dottedDivider, mainImage, star1Image, star2Image, upgradeLayout);
        }
        // Reached only by a break, so id is the missing view's id. getResourceName gives the full
        // name in package:type/entry form, for example one ending in id/star2, which goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
