/*
 * Keeps typed references to every required view of a rewards profile screen whose root is a
 * NestedScrollView, plus three child bindings for nested sections. bind walks the required ids one
 * by one in field order, casting each hit to its widget type, and either builds a complete
 * instance or throws naming the first id it could not find. Three lookups yield plain views that
 * are passed to the bind methods of BottomlessPerksBinding, EmptyStateBinding2 and
 * ProgressMetricsBinding, and those results are stored instead of the views. Every field is final
 * and set once by the private constructor, so callers never see a partly bound instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.redrobin.appstore.R;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

/**
 * Implements ViewBinding, whose contract is getRoot; all other views are reached through the
 * public final fields below.
 */
public final class RewardsProfileBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The very view handed to bind, cast to NestedScrollView; contentScrollView holds the same
   * object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by R.id.addBirthayStatusIcon; several fields here are named differently from the ids
   * that fill them, so match layout changes against the ids in bind, not the field names.
   */
  @NonNull
  public final AppCompatImageView birthdayStatusIcon;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final DrabeLioTextView availableRewardsLabel;

  @NonNull
  public final ConstraintLayout birthdayInfoContainer;

  @NonNull
  public final Guideline birthdayMarginLeft;

  @NonNull
  public final Guideline birthdayMarginRight;

  @NonNull
  public final ConstraintLayout coreUserLayout;

  @NonNull
  public final AppCompatImageView divider1;

  @NonNull
  public final AppCompatImageView divider2;

  @NonNull
  public final TextView dontMissOutDescription;

  @NonNull
  public final TextView dontMissOutLabel;

  @NonNull
  public final AppCompatImageView emailOrSmsOptInStatusIcon;

  @NonNull
  public final AppCompatButton faqButton;

  @NonNull
  public final ConstraintLayout greetingsLayout;

  @NonNull
  public final DrabeLioTextView greetingsText;

  @NonNull
  public final Group infoNeededGroup;

  @NonNull
  public final DrabeLioTextView information;

  /**
   * A child binding rather than a view, built from the view with id item_bottomless_perks; its
   * widgets are reached through this object's own fields.
   */
  @NonNull
  public final BottomlessPerksBinding perksItem;

  /**
   * Child binding built by EmptyStateBinding2.bind from the view with id item_no_offers.
   */
  @NonNull
  public final EmptyStateBinding2 noOffersItem;

  @NonNull
  public final CardView limitedPromoDetailsLayout;

  @NonNull
  public final ConstraintLayout limitedPromotionsContainer;

  @NonNull
  public final Guideline marginLeft;

  @NonNull
  public final Guideline marginRight;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final TextView optIntoEmailOrSmsText;

  @NonNull
  public final TextView pointsBalanceText;

  @NonNull
  public final ConstraintLayout pointsBalanceTextLayout;

  @NonNull
  public final CardView pointsCardView;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final ImageView pointsLeftImage;

  @NonNull
  public final ImageView pointsRightImage;

  @NonNull
  public final TextView progressCount;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final TextView promoTimeLeft;

  @NonNull
  public final TextView promoValue;

  @NonNull
  public final RecyclerView promotionProgressRecyclerView;

  @NonNull
  public final DrabeLioButton reorderButton;

  @NonNull
  public final TextView rewardPointsInfo;

  @NonNull
  public final TextView rewardRemainingPointText;

  @NonNull
  public final ConstraintLayout rewardsSectionContainer;

  @NonNull
  public final ImageView royaltyLogo;

  /**
   * Child binding built by ProgressMetricsBinding.bind from the view with id royaltyProgressView.
   */
  @NonNull
  public final ProgressMetricsBinding royaltyProgress;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final ImageView starsLeft;

  @NonNull
  public final ImageView starsRight;

  @NonNull
  public final DrabeLioButton startOrderButton;

  @NonNull
  public final TextView stillHaveQuestions;

  @NonNull
  public final AppCompatButton updateProfileButton;

  /**
   * Taken straight from the root rather than looked up, so it always equals what getRoot returns.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final DrabeLioTextView userName;

  @NonNull
  public final DrabeLioTextView userTitleText;

  @NonNull
  public final ConstraintLayout userTopSection;

  @NonNull
  public final AppCompatImageView verifyPhoneStatusIcon;

  @NonNull
  public final TextView verifyPhoneText;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must follow
   * this list exactly; swapping two TextView arguments would still compile but wire the wrong
   * views to the fields.
   */
  private RewardsProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView birthdayStatusIcon, @NonNull TextView birthdayText,
      @NonNull DrabeLioTextView availableRewardsLabel,
      @NonNull ConstraintLayout birthdayInfoContainer, @NonNull Guideline birthdayMarginLeft,
      @NonNull Guideline birthdayMarginRight, @NonNull ConstraintLayout coreUserLayout,
      @NonNull AppCompatImageView divider1, @NonNull AppCompatImageView divider2,
      @NonNull TextView dontMissOutDescription, @NonNull TextView dontMissOutLabel,
      @NonNull AppCompatImageView emailOrSmsOptInStatusIcon, @NonNull AppCompatButton faqButton,
      @NonNull ConstraintLayout greetingsLayout, @NonNull DrabeLioTextView greetingsText,
      @NonNull Group infoNeededGroup, @NonNull DrabeLioTextView information,
      @NonNull BottomlessPerksBinding perksItem, @NonNull EmptyStateBinding2 noOffersItem,
      @NonNull CardView limitedPromoDetailsLayout,
      @NonNull ConstraintLayout limitedPromotionsContainer, @NonNull Guideline marginLeft,
      @NonNull Guideline marginRight, @NonNull RecyclerView offersRecyclerView,
      @NonNull TextView optIntoEmailOrSmsText, @NonNull TextView pointsBalanceText,
      @NonNull ConstraintLayout pointsBalanceTextLayout, @NonNull CardView pointsCardView,
      @NonNull TextView pointsLabel, @NonNull ImageView pointsLeftImage,
      @NonNull ImageView pointsRightImage, @NonNull TextView progressCount,
      @NonNull TextView promoDescription, @NonNull TextView promoTimeLeft,
      @NonNull TextView promoValue, @NonNull RecyclerView promotionProgressRecyclerView,
      @NonNull DrabeLioButton reorderButton, @NonNull TextView rewardPointsInfo,
      @NonNull TextView rewardRemainingPointText, @NonNull ConstraintLayout rewardsSectionContainer,
      @NonNull ImageView royaltyLogo, @NonNull ProgressMetricsBinding royaltyProgress,
      @NonNull Space spaceView, @NonNull ImageView starsLeft, @NonNull ImageView starsRight,
      @NonNull DrabeLioButton startOrderButton, @NonNull TextView stillHaveQuestions,
      @NonNull AppCompatButton updateProfileButton, @NonNull NestedScrollView contentScrollView,
      @NonNull DrabeLioTextView userName, @NonNull DrabeLioTextView userTitleText,
      @NonNull ConstraintLayout userTopSection, @NonNull AppCompatImageView verifyPhoneStatusIcon,
      @NonNull TextView verifyPhoneText) {
    this.rootView = rootView;
    this.birthdayStatusIcon = birthdayStatusIcon;
    this.birthdayText = birthdayText;
    this.availableRewardsLabel = availableRewardsLabel;
    this.birthdayInfoContainer = birthdayInfoContainer;
    this.birthdayMarginLeft = birthdayMarginLeft;
    this.birthdayMarginRight = birthdayMarginRight;
    this.coreUserLayout = coreUserLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dontMissOutDescription = dontMissOutDescription;
    this.dontMissOutLabel = dontMissOutLabel;
    this.emailOrSmsOptInStatusIcon = emailOrSmsOptInStatusIcon;
    this.faqButton = faqButton;
    this.greetingsLayout = greetingsLayout;
    this.greetingsText = greetingsText;
    this.infoNeededGroup = infoNeededGroup;
    this.information = information;
    this.perksItem = perksItem;
    this.noOffersItem = noOffersItem;
    this.limitedPromoDetailsLayout = limitedPromoDetailsLayout;
    this.limitedPromotionsContainer = limitedPromotionsContainer;
    this.marginLeft = marginLeft;
    this.marginRight = marginRight;
    this.offersRecyclerView = offersRecyclerView;
    this.optIntoEmailOrSmsText = optIntoEmailOrSmsText;
    this.pointsBalanceText = pointsBalanceText;
    this.pointsBalanceTextLayout = pointsBalanceTextLayout;
    this.pointsCardView = pointsCardView;
    this.pointsLabel = pointsLabel;
    this.pointsLeftImage = pointsLeftImage;
    this.pointsRightImage = pointsRightImage;
    this.progressCount = progressCount;
    this.promoDescription = promoDescription;
    this.promoTimeLeft = promoTimeLeft;
    this.promoValue = promoValue;
    this.promotionProgressRecyclerView = promotionProgressRecyclerView;
    this.reorderButton = reorderButton;
    this.rewardPointsInfo = rewardPointsInfo;
    this.rewardRemainingPointText = rewardRemainingPointText;
    this.rewardsSectionContainer = rewardsSectionContainer;
    this.royaltyLogo = royaltyLogo;
    this.royaltyProgress = royaltyProgress;
    this.spaceView = spaceView;
    this.starsLeft = starsLeft;
    this.starsRight = starsRight;
    this.startOrderButton = startOrderButton;
    this.stillHaveQuestions = stillHaveQuestions;
    this.updateProfileButton = updateProfileButton;
    this.contentScrollView = contentScrollView;
    this.userName = userName;
    this.userTitleText = userTitleText;
    this.userTopSection = userTopSection;
    this.verifyPhoneStatusIcon = verifyPhoneStatusIcon;
    this.verifyPhoneText = verifyPhoneText;
  }

  /**
   * Typed as NestedScrollView rather than View, so callers can use scrolling methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsProfileBinding bind(@NonNull View view) {
    // Set before every lookup, so after a failed lookup it still holds the id that was not found,
    // for the message below.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; checks run top to bottom, so if several ids are missing only the first in this
    // order is reported.
    missingId: {
      id = R.id.addBirthayStatusIcon;
      // findChildViewById yields null when no view with the id exists under view; a view found
      // with an unexpected class fails this cast with ClassCastException instead.
      AppCompatImageView birthdayStatusIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (birthdayStatusIcon == null) {
        break missingId;
      }

      id = R.id.addBirthdayText;
      TextView birthdayText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.availableRewardsLabel;
      DrabeLioTextView availableRewardsLabel = (DrabeLioTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (availableRewardsLabel == null) {
        break missingId;
      }

      id = R.id.birthdayInfoContainer;
      ConstraintLayout birthdayInfoContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (birthdayInfoContainer == null) {
        break missingId;
      }

      // Snake_case ids such as birthday_info_margin_left fill camelCase fields like
      // birthdayMarginLeft; the layout must define the id as written here.
      id = R.id.birthday_info_margin_left;
      Guideline birthdayMarginLeft = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (birthdayMarginLeft == null) {
        break missingId;
      }

      id = R.id.birthday_info_margin_right;
      Guideline birthdayMarginRight = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (birthdayMarginRight == null) {
        break missingId;
      }

      id = R.id.coreUserLayout;
      ConstraintLayout coreUserLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (coreUserLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      AppCompatImageView divider1 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      AppCompatImageView divider2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dontMissOutDescription;
      TextView dontMissOutDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (dontMissOutDescription == null) {
        break missingId;
      }

      id = R.id.dontMissOutLabel;
      TextView dontMissOutLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (dontMissOutLabel == null) {
        break missingId;
      }

      id = R.id.emailOrSmsOptInStatusIcon;
      AppCompatImageView emailOrSmsOptInStatusIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (emailOrSmsOptInStatusIcon == null) {
        break missingId;
      }

      // faqButton comes from faqBtn, reorderButton from reorderBtn and startOrderButton from
      // start_order_btn, so field and id names are not interchangeable.
      id = R.id.faqBtn;
      AppCompatButton faqButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.greetings_layout;
      ConstraintLayout greetingsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (greetingsLayout == null) {
        break missingId;
      }

      id = R.id.greetings_text;
      DrabeLioTextView greetingsText = (DrabeLioTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (greetingsText == null) {
        break missingId;
      }

      // A ConstraintLayout Group is itself a View subclass, so it is found and required like any
      // visible widget.
      id = R.id.infoNeededGroup;
      Group infoNeededGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (infoNeededGroup == null) {
        break missingId;
      }

      id = R.id.information;
      DrabeLioTextView information = (DrabeLioTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (information == null) {
        break missingId;
      }

      // Left uncast because this view only roots a nested section; its contents are checked by the
      // nested binding.
      id = R.id.item_bottomless_perks;
      View perksItem = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (perksItem == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups on that subtree; the result, not the raw perksItem
      // view, is passed to the constructor.
      BottomlessPerksBinding binding_perksItem = BottomlessPerksBinding.bind(perksItem);

      id = R.id.item_no_offers;
      View noOffersItem = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (noOffersItem == null) {
        break missingId;
      }
      // Same two steps as the perks section: null check on the container view first, then
      // EmptyStateBinding2.bind on it.
      EmptyStateBinding2 binding_noOffersItem = EmptyStateBinding2.bind(noOffersItem);

      id = R.id.limitedPromoDetailsLayout;
      CardView limitedPromoDetailsLayout = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (limitedPromoDetailsLayout == null) {
        break missingId;
      }

      id = R.id.limitedPromotionsContainer;
      ConstraintLayout limitedPromotionsContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (limitedPromotionsContainer == null) {
        break missingId;
      }

      // Guidelines, like the Group and the Space at spaceView, are View subclasses, so a missing
      // one fails bind just as a missing button would.
      id = R.id.margin_left;
      Guideline marginLeft = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (marginLeft == null) {
        break missingId;
      }

      id = R.id.margin_right;
      Guideline marginRight = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (marginRight == null) {
        break missingId;
      }

      // Both RecyclerViews are only looked up here; this class sets no adapter or layout manager
      // on them.
      id = R.id.offersRecyclerView;
      RecyclerView offersRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (offersRecyclerView == null) {
        break missingId;
      }

      id = R.id.optIntoEmailOrSmsText;
      TextView optIntoEmailOrSmsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (optIntoEmailOrSmsText == null) {
        break missingId;
      }

      // pointsBalanceText is found anywhere under the root, independently of the lookup for
      // pointsBalanceTextLayout that follows.
      id = R.id.pointsBalanceText;
      TextView pointsBalanceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (pointsBalanceText == null) {
        break missingId;
      }

      id = R.id.pointsBalanceTextLayout;
      ConstraintLayout pointsBalanceTextLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (pointsBalanceTextLayout == null) {
        break missingId;
      }

      id = R.id.pointsCardView;
      CardView pointsCardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (pointsCardView == null) {
        break missingId;
      }

      id = R.id.pointsLabel;
      TextView pointsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.pointsLeftImage;
      ImageView pointsLeftImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (pointsLeftImage == null) {
        break missingId;
      }

      id = R.id.pointsRightImage;
      ImageView pointsRightImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (pointsRightImage == null) {
        break missingId;
      }

      id = R.id.progressCount;
      TextView progressCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.promoDescription;
      TextView promoDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promoTimeLeft;
      TextView promoTimeLeft = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (promoTimeLeft == null) {
        break missingId;
      }

      id = R.id.promoValue;
      TextView promoValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (promoValue == null) {
        break missingId;
      }

      id = R.id.promotionProgressRecyclerView;
      RecyclerView promotionProgressRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (promotionProgressRecyclerView == null) {
        break missingId;
      }

      id = R.id.reorderBtn;
      DrabeLioButton reorderButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (reorderButton == null) {
        break missingId;
      }

      id = R.id.rewardPointsInfo;
      TextView rewardPointsInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (rewardPointsInfo == null) {
        break missingId;
      }

      // The field drops the TextView suffix of the id rewardRemainingPointTextView.
      id = R.id.rewardRemainingPointTextView;
      TextView rewardRemainingPointText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (rewardRemainingPointText == null) {
        break missingId;
      }

      id = R.id.rewardsSectionContainer;
      ConstraintLayout rewardsSectionContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (rewardsSectionContainer == null) {
        break missingId;
      }

      id = R.id.royaltyLogo;
      ImageView royaltyLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (royaltyLogo == null) {
        break missingId;
      }

      // Third nested section; royaltyProgress ends up holding a ProgressMetricsBinding, not the
      // View found here.
      id = R.id.royaltyProgressView;
      View royaltyProgress = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (royaltyProgress == null) {
        break missingId;
      }
      // Built only after the null check, so ProgressMetricsBinding.bind never receives null from
      // this call.
      ProgressMetricsBinding binding_royaltyProgress = ProgressMetricsBinding.bind(royaltyProgress);

      id = R.id.spaceView;
      Space spaceView = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.starsLeft;
      ImageView starsLeft = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (starsLeft == null) {
        break missingId;
      }

      id = R.id.starsRight;
      ImageView starsRight = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (starsRight == null) {
        break missingId;
      }

      // start_order_btn and still_have_questions use snake_case ids, while their fields are
      // camelCase.
      id = R.id.start_order_btn;
      DrabeLioButton startOrderButton = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (startOrderButton == null) {
        break missingId;
      }

      id = R.id.still_have_questions;
      TextView stillHaveQuestions = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (stillHaveQuestions == null) {
        break missingId;
      }

      id = R.id.updateProfileButton;
      AppCompatButton updateProfileButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (updateProfileButton == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself; the cast runs before
      // the last five lookups, so a root of another type fails with ClassCastException even if a
      // later id is also absent.
      NestedScrollView contentScrollView = (NestedScrollView) view;

      id = R.id.userName;
      DrabeLioTextView userName = (DrabeLioTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (userName == null) {
        break missingId;
      }

      // user_title_txt is the id that fills userTitleText.
      id = R.id.user_title_txt;
      DrabeLioTextView userTitleText = (DrabeLioTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (userTitleText == null) {
        break missingId;
      }

      id = R.id.userTopSection;
      ConstraintLayout userTopSection = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (userTopSection == null) {
        break missingId;
      }

      id = R.id.verifyPhoneStatusIcon;
      AppCompatImageView verifyPhoneStatusIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (verifyPhoneStatusIcon == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every required view and all three child
      // bindings exist.
      id = R.id.verifyPhoneText;
      TextView verifyPhoneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (verifyPhoneText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and contentScrollView receive the same
      // object.
      return new RewardsProfileBinding((NestedScrollView) view, birthdayStatusIcon, birthdayText,
          availableRewardsLabel, birthdayInfoContainer, birthdayMarginLeft, birthdayMarginRight,
          coreUserLayout, divider1, divider2, dontMissOutDescription, dontMissOutLabel,
          emailOrSmsOptInStatusIcon, faqButton, greetingsLayout, greetingsText, infoNeededGroup,
          information, binding_perksItem, binding_noOffersItem, limitedPromoDetailsLayout,
          limitedPromotionsContainer, marginLeft, marginRight, offersRecyclerView,
          optIntoEmailOrSmsText, pointsBalanceText, pointsBalanceTextLayout, pointsCardView,
          pointsLabel, pointsLeftImage, pointsRightImage, progressCount, promoDescription,
          promoTimeLeft, promoValue, promotionProgressRecyclerView, reorderButton,
          rewardPointsInfo, rewardRemainingPointText, rewardsSectionContainer, royaltyLogo,
          binding_royaltyProgress, spaceView, starsLeft, starsRight, startOrderButton,
          stillHaveQuestions, updateProfileButton, contentScrollView, userName, userTitleText,
          userTopSection, verifyPhoneStatusIcon, verifyPhoneText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which id was missing instead of a bare integer.
    String missingId = view.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; a layout that lacks a required id fails at
    // bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
