/*
 * Holds a typed reference to each view in one inflated layout, so callers use fields instead of
 * repeated id lookups. The static bind method takes an already inflated root and looks up each
 * child by resource id in a fixed order. It wraps the birthday banner child in its own nested
 * binding and hands every result to the private constructor. If any lookup fails, construction
 * stops and an exception names the missing id, so a binding object exists only when all of its
 * fields are filled. The root must be a NestedScrollView, and it is exposed through both getRoot
 * and the scrollView field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.redrobin.appstore.R;
import com.seltatix.toolkit.views.EmptyStateView;
import com.seltatix.toolkit.views.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.seltatix.toolkit.views.edittext.FloatingLabelEditText;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

/**
 * Implements the ViewBinding contract, whose only required member is getRoot. Every other public
 * member here is a final field that is written once in the constructor. No field is replaced after
 * binding, so a new layout inflation needs a new bind call rather than reuse of an old instance.
 */
public final class AccountSettingsBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It is the view passed to bind, cast to NestedScrollView, so a root
   * of any other class fails in bind before this field is ever set.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView activeMilitarySubtext;

  @NonNull
  public final RecyclerView addressBookRecyclerView;

  @NonNull
  public final AppCompatTextView addressBookSectionLabel;

  @NonNull
  public final EmptyStateView addressesEmptyState;

  @NonNull
  public final AppCompatTextView basePasswordHint;

  @NonNull
  public final ConstraintLayout birthdayFieldLayout;

  @NonNull
  public final AppCompatButton changePasswordBtn;

  /**
   * This is a binding object rather than a View: it groups the views of the banner child so they
   * are reached as childrenBirthdayBanner.someField. Its lookup id is
   * childrenBirthdayBannerComplete, which differs from the field name, so a search by field name
   * will not find it in the layout.
   */
  @NonNull
  public final CompleteBirthdayBinding childrenBirthdayBanner;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it takes a position from the views it
   * references, and other views can be constrained to it. Changing its referenced views shifts
   * anything laid out against it.
   */
  @NonNull
  public final Barrier childrenBirthdayBarrier;

  @NonNull
  public final ToolkitInputEditText confirmPassword;

  @NonNull
  public final ToolkitTextInputLayout confirmPasswordLayout;

  @NonNull
  public final AppCompatTextView contactInfoSectionLabel;

  @NonNull
  public final LinearLayout contactInfoSectionLabelContainer;

  @NonNull
  public final ToolkitInputEditText currentPasswordEditText;

  @NonNull
  public final ToolkitTextInputLayout currentPasswordLayout;

  /**
   * Declared as a text view, not a button class. It can still take click listeners like any View,
   * but the declared type must stay in step with the layout element or bind fails with a cast
   * error.
   */
  @NonNull
  public final AppCompatTextView deleteAccountBtn;

  /**
   * Seven divider fields follow, all AppCompatImageView, one per section. Each has its own id, so
   * hiding a section and its divider takes two separate visibility changes unless a Group covers
   * both.
   */
  @NonNull
  public final AppCompatImageView dividerAddressBook;

  @NonNull
  public final AppCompatImageView dividerContactInfo;

  @NonNull
  public final AppCompatImageView dividerFavoriteRestaurants;

  @NonNull
  public final AppCompatImageView dividerKidsInfo;

  @NonNull
  public final AppCompatImageView dividerPaymentMethods;

  @NonNull
  public final AppCompatImageView dividerTextPrefs;

  @NonNull
  public final AppCompatImageView dividerYourAccount;

  @NonNull
  public final ToolkitUnderlinedTextView editContactInfoBtn;

  @NonNull
  public final ToolkitUnderlinedTextView editKidsBtn;

  @NonNull
  public final AppCompatTextView emailAgreementTxt;

  @NonNull
  public final LinearLayout emailFieldLayout;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final AppCompatTextView favoriteRestaurantsSectionLabel;

  @NonNull
  public final FavoriteStoreSelectionView favoriteStoreContainer;

  /**
   * Guidelines are ConstraintLayout helpers that only position other views. They are exposed so
   * code can move the start and end margins at runtime, for example through setGuidelineBegin or
   * setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The field name is camel case, but its resource id is ic_calendar, with an underscore. Renaming
   * the id in the layout means updating that constant in bind as well.
   */
  @NonNull
  public final ImageView icCalendar;

  /**
   * A ConstraintLayout Group applies its visibility to every view id it references. Setting this
   * one to GONE hides all its members at once, and setting a member's visibility directly can be
   * overridden the next time the group's visibility is applied.
   */
  @NonNull
  public final Group kidsInfoGroup;

  @NonNull
  public final AppCompatTextView kidsInfoLabel;

  @NonNull
  public final RecyclerView kidsRecyclerView;

  @NonNull
  public final ToolkitUnderlinedTextView logOutBtn;

  @NonNull
  public final AppCompatCheckBox militaryCheckbox;

  @NonNull
  public final TextView militaryCheckboxLabel;

  @NonNull
  public final AppCompatTextView myPasswordSectionLabel;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ToolkitInputEditText newPassword;

  @NonNull
  public final ToolkitTextInputLayout newPasswordLayout;

  @NonNull
  public final EmptyStateView paymentMethodsEmptyState;

  /**
   * Same mechanism as kidsInfoGroup. Its member ids are listed in the layout element, not in this
   * class, so adding a view to the group needs no change here.
   */
  @NonNull
  public final Group paymentMethodsGroup;

  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  /**
   * The field and its resource id share the spelling paymentsMethods, which differs from the
   * paymentMethods prefix of the neighbouring fields. Lookups in bind match on this exact
   * spelling.
   */
  @NonNull
  public final AppCompatTextView paymentsMethodsSectionLabel;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final AppCompatImageView phoneVerifiedIcon;

  /**
   * Three preference checkboxes are declared as plain CheckBox, while the military and teacher
   * checkboxes are AppCompatCheckBox. Each declared type must be a supertype of the class the
   * layout inflates, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox promotionalPushNotificationsCheckbox;

  @NonNull
  public final LinearLayout pushNotificationsLayout;

  @NonNull
  public final ToolkitUnderlinedTextView resendOptIn;

  @NonNull
  public final ConstraintLayout smsFieldLayout;

  @NonNull
  public final TextView smsOptInCheckboxLabel;

  @NonNull
  public final TextView smsPendingLabel;

  @NonNull
  public final AppCompatTextView supportAssetsText;

  @NonNull
  public final AppCompatCheckBox teacherCheckbox;

  @NonNull
  public final TextView teacherCheckboxLabel;

  @NonNull
  public final TextView teacherTextSubtext;

  @NonNull
  public final AppCompatTextView textPrefSectionLabel;

  @NonNull
  public final AppCompatTextView textPrefsDescription;

  @NonNull
  public final CheckBox textPrefsEmailMethodCheckbox;

  @NonNull
  public final CheckBox textPrefsSmsMethodCheckbox;

  @NonNull
  public final TextView textSentMessage;

  @NonNull
  public final CheckBox transactionalPushNotificationsCheckbox;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final FloatingLabelEditText userBirthday;

  @NonNull
  public final AppCompatTextView userEmail;

  /**
   * This is the same object as rootView. Both get the root cast to NestedScrollView in bind, so
   * scroll calls through either reference act on one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userPhone;

  @NonNull
  public final ToolkitUnderlinedTextView verifyPhoneNumberBtn;

  @NonNull
  public final AppCompatTextView yourAccountLabel;

  /**
   * Private, so bind is the only way in this class to get an instance. It stores each argument
   * without checking it, relying on bind to pass only views that were found.
   */
  private AccountSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView activeMilitarySubtext, @NonNull RecyclerView addressBookRecyclerView,
      @NonNull AppCompatTextView addressBookSectionLabel,
      @NonNull EmptyStateView addressesEmptyState, @NonNull AppCompatTextView basePasswordHint,
      @NonNull ConstraintLayout birthdayFieldLayout, @NonNull AppCompatButton changePasswordBtn,
      @NonNull CompleteBirthdayBinding childrenBirthdayBanner,
      @NonNull Barrier childrenBirthdayBarrier, @NonNull ToolkitInputEditText confirmPassword,
      @NonNull ToolkitTextInputLayout confirmPasswordLayout,
      @NonNull AppCompatTextView contactInfoSectionLabel,
      @NonNull LinearLayout contactInfoSectionLabelContainer,
      @NonNull ToolkitInputEditText currentPasswordEditText,
      @NonNull ToolkitTextInputLayout currentPasswordLayout,
      @NonNull AppCompatTextView deleteAccountBtn, @NonNull AppCompatImageView dividerAddressBook,
      @NonNull AppCompatImageView dividerContactInfo,
      @NonNull AppCompatImageView dividerFavoriteRestaurants,
      @NonNull AppCompatImageView dividerKidsInfo, @NonNull AppCompatImageView dividerPaymentMethods,
      @NonNull AppCompatImageView dividerTextPrefs, @NonNull AppCompatImageView dividerYourAccount,
      @NonNull ToolkitUnderlinedTextView editContactInfoBtn,
      @NonNull ToolkitUnderlinedTextView editKidsBtn,
      @NonNull AppCompatTextView emailAgreementTxt, @NonNull LinearLayout emailFieldLayout,
      @NonNull ConstraintLayout emailLayout,
      @NonNull AppCompatTextView favoriteRestaurantsSectionLabel,
      @NonNull FavoriteStoreSelectionView favoriteStoreContainer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView icCalendar, @NonNull Group kidsInfoGroup,
      @NonNull AppCompatTextView kidsInfoLabel, @NonNull RecyclerView kidsRecyclerView,
      @NonNull ToolkitUnderlinedTextView logOutBtn,
      @NonNull AppCompatCheckBox militaryCheckbox, @NonNull TextView militaryCheckboxLabel,
      @NonNull AppCompatTextView myPasswordSectionLabel, @NonNull ConstraintLayout nameLayout,
      @NonNull ToolkitInputEditText newPassword,
      @NonNull ToolkitTextInputLayout newPasswordLayout,
      @NonNull EmptyStateView paymentMethodsEmptyState, @NonNull Group paymentMethodsGroup,
      @NonNull RecyclerView paymentMethodsRecyclerView,
      @NonNull AppCompatTextView paymentsMethodsSectionLabel, @NonNull ConstraintLayout phoneLayout,
      @NonNull AppCompatImageView phoneVerifiedIcon,
      @NonNull CheckBox promotionalPushNotificationsCheckbox,
      @NonNull LinearLayout pushNotificationsLayout,
      @NonNull ToolkitUnderlinedTextView resendOptIn, @NonNull ConstraintLayout smsFieldLayout,
      @NonNull TextView smsOptInCheckboxLabel, @NonNull TextView smsPendingLabel,
      @NonNull AppCompatTextView supportAssetsText, @NonNull AppCompatCheckBox teacherCheckbox,
      @NonNull TextView teacherCheckboxLabel, @NonNull TextView teacherTextSubtext,
      @NonNull AppCompatTextView textPrefSectionLabel,
      @NonNull AppCompatTextView textPrefsDescription,
      @NonNull CheckBox textPrefsEmailMethodCheckbox,
      @NonNull CheckBox textPrefsSmsMethodCheckbox, @NonNull TextView textSentMessage,
      @NonNull CheckBox transactionalPushNotificationsCheckbox, @NonNull TextView tvLabel,
      @NonNull TextView tvSubLabel, @NonNull FloatingLabelEditText userBirthday,
      @NonNull AppCompatTextView userEmail, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView userName, @NonNull AppCompatTextView userPhone,
      @NonNull ToolkitUnderlinedTextView verifyPhoneNumberBtn,
      @NonNull AppCompatTextView yourAccountLabel) {
    // Each final field is assigned exactly once here. Leaving any one out would not compile, which
    // keeps this list in step with the field declarations.
    this.rootView = rootView;
    this.activeMilitarySubtext = activeMilitarySubtext;
    this.addressBookRecyclerView = addressBookRecyclerView;
    this.addressBookSectionLabel = addressBookSectionLabel;
    this.addressesEmptyState = addressesEmptyState;
    this.basePasswordHint = basePasswordHint;
    this.birthdayFieldLayout = birthdayFieldLayout;
    this.changePasswordBtn = changePasswordBtn;
    this.childrenBirthdayBanner = childrenBirthdayBanner;
    this.childrenBirthdayBarrier = childrenBirthdayBarrier;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.contactInfoSectionLabel = contactInfoSectionLabel;
    this.contactInfoSectionLabelContainer = contactInfoSectionLabelContainer;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordLayout = currentPasswordLayout;
    this.deleteAccountBtn = deleteAccountBtn;
    this.dividerAddressBook = dividerAddressBook;
    this.dividerContactInfo = dividerContactInfo;
    this.dividerFavoriteRestaurants = dividerFavoriteRestaurants;
    this.dividerKidsInfo = dividerKidsInfo;
    this.dividerPaymentMethods = dividerPaymentMethods;
    this.dividerTextPrefs = dividerTextPrefs;
    this.dividerYourAccount = dividerYourAccount;
    this.editContactInfoBtn = editContactInfoBtn;
    this.editKidsBtn = editKidsBtn;
    this.emailAgreementTxt = emailAgreementTxt;
    this.emailFieldLayout = emailFieldLayout;
    this.emailLayout = emailLayout;
    this.favoriteRestaurantsSectionLabel = favoriteRestaurantsSectionLabel;
    this.favoriteStoreContainer = favoriteStoreContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icCalendar = icCalendar;
    this.kidsInfoGroup = kidsInfoGroup;
    this.kidsInfoLabel = kidsInfoLabel;
    this.kidsRecyclerView = kidsRecyclerView;
    this.logOutBtn = logOutBtn;
    this.militaryCheckbox = militaryCheckbox;
    this.militaryCheckboxLabel = militaryCheckboxLabel;
    this.myPasswordSectionLabel = myPasswordSectionLabel;
    this.nameLayout = nameLayout;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.paymentMethodsEmptyState = paymentMethodsEmptyState;
    this.paymentMethodsGroup = paymentMethodsGroup;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.paymentsMethodsSectionLabel = paymentsMethodsSectionLabel;
    this.phoneLayout = phoneLayout;
    this.phoneVerifiedIcon = phoneVerifiedIcon;
    this.promotionalPushNotificationsCheckbox = promotionalPushNotificationsCheckbox;
    this.pushNotificationsLayout = pushNotificationsLayout;
    this.resendOptIn = resendOptIn;
    this.smsFieldLayout = smsFieldLayout;
    this.smsOptInCheckboxLabel = smsOptInCheckboxLabel;
    this.smsPendingLabel = smsPendingLabel;
    this.supportAssetsText = supportAssetsText;
    this.teacherCheckbox = teacherCheckbox;
    this.teacherCheckboxLabel = teacherCheckboxLabel;
    this.teacherTextSubtext = teacherTextSubtext;
    this.textPrefSectionLabel = textPrefSectionLabel;
    this.textPrefsDescription = textPrefsDescription;
    this.textPrefsEmailMethodCheckbox = textPrefsEmailMethodCheckbox;
    this.textPrefsSmsMethodCheckbox = textPrefsSmsMethodCheckbox;
    this.textSentMessage = textSentMessage;
    this.transactionalPushNotificationsCheckbox = transactionalPushNotificationsCheckbox;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
    this.userBirthday = userBirthday;
    this.userEmail = userEmail;
    this.scrollView = scrollView;
    this.userName = userName;
    this.userPhone = userPhone;
    this.verifyPhoneNumberBtn = verifyPhoneNumberBtn;
    this.yourAccountLabel = yourAccountLabel;
  }

  /**
   * Returns the same NestedScrollView that bind received, typed more narrowly than the View the
   * interface declares, so callers get scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Binds to a view tree that has already been inflated, and does not inflate anything itself. It
   * returns a fully populated binding, or throws if the tree lacks any required id, so callers
   * never see a partly filled instance.
   */
  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found ends the block and is reported by name.
    int id;
    // A labeled block, not a loop. A break jumps past the return to the code after the block,
    // which is the only path that reaches the exception, while a successful run returns from
    // inside the block.
    missingId: {
      // Storing the id in the shared variable before each lookup is what lets the error path
      // report the failing view. After a break, id still holds the last value written, which is
      // the lookup that returned null.
      id = R.id.activeMilitarySubtext;
      // findChildViewById is generic and returns null when no matching child exists. The cast to
      // the declared local type happens at this assignment, so a view of an incompatible class
      // raises ClassCastException here rather than a missing-view error.
      TextView activeMilitarySubtext = ViewBindings.findChildViewById(rootView, id);
      // Only null triggers the break. A found view of the right type moves on to the next lookup
      // in the fixed order.
      if (activeMilitarySubtext == null) {
        break missingId;
      }

      id = R.id.addressBookRecyclerView;
      RecyclerView addressBookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressBookRecyclerView == null) {
        break missingId;
      }

      id = R.id.addressBookSectionLabel;
      AppCompatTextView addressBookSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressBookSectionLabel == null) {
        break missingId;
      }

      id = R.id.addressesEmptyState;
      EmptyStateView addressesEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (addressesEmptyState == null) {
        break missingId;
      }

      id = R.id.basePasswordHint;
      AppCompatTextView basePasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (basePasswordHint == null) {
        break missingId;
      }

      id = R.id.birthdayFieldLayout;
      ConstraintLayout birthdayFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayFieldLayout == null) {
        break missingId;
      }

      id = R.id.changePasswordBtn;
      AppCompatButton changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      // The banner's id name ends in Complete, unlike its field and local names. This line must
      // follow the layout's id, not the field.
      id = R.id.childrenBirthdayBannerComplete;
      // Held as a plain View because it is only passed on to the nested binding, and no
      // view-specific methods are called on it here.
      View childrenBirthdayBannerView = ViewBindings.findChildViewById(rootView, id);
      if (childrenBirthdayBannerView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. It
      // depends on that child's own subtree to supply the banner's views.
      CompleteBirthdayBinding childrenBirthdayBanner = CompleteBirthdayBinding.bind(childrenBirthdayBannerView);

      id = R.id.childrenBirthdayBarrier;
      Barrier childrenBirthdayBarrier = ViewBindings.findChildViewById(rootView, id);
      if (childrenBirthdayBarrier == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      ToolkitInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      ToolkitTextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.contactInfoSectionLabel;
      AppCompatTextView contactInfoSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoSectionLabel == null) {
        break missingId;
      }

      id = R.id.contactInfoSectionLabelContainer;
      LinearLayout contactInfoSectionLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoSectionLabelContainer == null) {
        break missingId;
      }

      id = R.id.currentPasswordEditText;
      ToolkitInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      ToolkitTextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.deleteAccountBtn;
      AppCompatTextView deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.dividerAddressBook;
      AppCompatImageView dividerAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddressBook == null) {
        break missingId;
      }

      id = R.id.dividerContactInfo;
      AppCompatImageView dividerContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerContactInfo == null) {
        break missingId;
      }

      id = R.id.dividerFavoriteRestaurants;
      AppCompatImageView dividerFavoriteRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (dividerFavoriteRestaurants == null) {
        break missingId;
      }

      id = R.id.dividerKidsInfo;
      AppCompatImageView dividerKidsInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerKidsInfo == null) {
        break missingId;
      }

      id = R.id.dividerPaymentMethods;
      AppCompatImageView dividerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.dividerTextPrefs;
      AppCompatImageView dividerTextPrefs = ViewBindings.findChildViewById(rootView, id);
      if (dividerTextPrefs == null) {
        break missingId;
      }

      id = R.id.dividerYourAccount;
      AppCompatImageView dividerYourAccount = ViewBindings.findChildViewById(rootView, id);
      if (dividerYourAccount == null) {
        break missingId;
      }

      id = R.id.editContactInfoBtn;
      ToolkitUnderlinedTextView editContactInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (editContactInfoBtn == null) {
        break missingId;
      }

      id = R.id.editKidsBtn;
      ToolkitUnderlinedTextView editKidsBtn = ViewBindings.findChildViewById(rootView, id);
      if (editKidsBtn == null) {
        break missingId;
      }

      id = R.id.emailAgreementTxt;
      AppCompatTextView emailAgreementTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailAgreementTxt == null) {
        break missingId;
      }

      id = R.id.emailFieldLayout;
      LinearLayout emailFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldLayout == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.favoriteRestaurantsSectionLabel;
      AppCompatTextView favoriteRestaurantsSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRestaurantsSectionLabel == null) {
        break missingId;
      }

      id = R.id.favoriteStoreContainer;
      FavoriteStoreSelectionView favoriteStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStoreContainer == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ic_calendar;
      ImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      // A Group is a View subclass, so it is found by id like any other child even though it draws
      // nothing.
      id = R.id.kidsInfoGroup;
      Group kidsInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (kidsInfoGroup == null) {
        break missingId;
      }

      id = R.id.kidsInfoLabel;
      AppCompatTextView kidsInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (kidsInfoLabel == null) {
        break missingId;
      }

      id = R.id.kidsRecyclerView;
      RecyclerView kidsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kidsRecyclerView == null) {
        break missingId;
      }

      id = R.id.logOutBtn;
      ToolkitUnderlinedTextView logOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logOutBtn == null) {
        break missingId;
      }

      id = R.id.militaryCheckbox;
      AppCompatCheckBox militaryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (militaryCheckbox == null) {
        break missingId;
      }

      id = R.id.militaryCheckboxLabel;
      TextView militaryCheckboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (militaryCheckboxLabel == null) {
        break missingId;
      }

      id = R.id.myPasswordSectionLabel;
      AppCompatTextView myPasswordSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (myPasswordSectionLabel == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.newPassword;
      ToolkitInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      ToolkitTextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodsEmptyState;
      EmptyStateView paymentMethodsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsEmptyState == null) {
        break missingId;
      }

      id = R.id.paymentMethodsGroup;
      Group paymentMethodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsGroup == null) {
        break missingId;
      }

      id = R.id.paymentMethodsRecyclerView;
      RecyclerView paymentMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentsMethodsSectionLabel;
      AppCompatTextView paymentsMethodsSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentsMethodsSectionLabel == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneVerifiedIcon;
      AppCompatImageView phoneVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.promotionalPushNotificationsCheckbox;
      CheckBox promotionalPushNotificationsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (promotionalPushNotificationsCheckbox == null) {
        break missingId;
      }

      id = R.id.pushNotificationsLayout;
      LinearLayout pushNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.resendOptIn;
      ToolkitUnderlinedTextView resendOptIn = ViewBindings.findChildViewById(rootView, id);
      if (resendOptIn == null) {
        break missingId;
      }

      id = R.id.smsFieldLayout;
      ConstraintLayout smsFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsFieldLayout == null) {
        break missingId;
      }

      id = R.id.smsOptInCheckboxLabel;
      TextView smsOptInCheckboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsOptInCheckboxLabel == null) {
        break missingId;
      }

      id = R.id.smsPendingLabel;
      TextView smsPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsPendingLabel == null) {
        break missingId;
      }

      id = R.id.supportAssetsText;
      AppCompatTextView supportAssetsText = ViewBindings.findChildViewById(rootView, id);
      if (supportAssetsText == null) {
        break missingId;
      }

      id = R.id.teacherCheckbox;
      AppCompatCheckBox teacherCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (teacherCheckbox == null) {
        break missingId;
      }

      id = R.id.teacherCheckboxLabel;
      TextView teacherCheckboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (teacherCheckboxLabel == null) {
        break missingId;
      }

      id = R.id.teacherTextSubtext;
      TextView teacherTextSubtext = ViewBindings.findChildViewById(rootView, id);
      if (teacherTextSubtext == null) {
        break missingId;
      }

      id = R.id.textPrefSectionLabel;
      AppCompatTextView textPrefSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPrefSectionLabel == null) {
        break missingId;
      }

      id = R.id.textPrefsDescription;
      AppCompatTextView textPrefsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPrefsDescription == null) {
        break missingId;
      }

      id = R.id.textPrefsEmailMethodCheckbox;
      CheckBox textPrefsEmailMethodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textPrefsEmailMethodCheckbox == null) {
        break missingId;
      }

      id = R.id.textPrefsSmsMethodCheckbox;
      CheckBox textPrefsSmsMethodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textPrefsSmsMethodCheckbox == null) {
        break missingId;
      }

      id = R.id.textSentMessage;
      TextView textSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSentMessage == null) {
        break missingId;
      }

      id = R.id.transactionalPushNotificationsCheckbox;
      CheckBox transactionalPushNotificationsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (transactionalPushNotificationsCheckbox == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubLabel;
      TextView tvSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.userBirthday;
      FloatingLabelEditText userBirthday = ViewBindings.findChildViewById(rootView, id);
      if (userBirthday == null) {
        break missingId;
      }

      id = R.id.userEmail;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // The root is the bind argument itself, so no id lookup or null check applies and id is not
      // updated. If the root is not a NestedScrollView, this cast throws ClassCastException, which
      // is not reported through the missing-id path.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Lookups resume after the cast. Its position between userEmail and userName follows the
      // field order, not any dependency between these views.
      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhone;
      AppCompatTextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.verifyPhoneNumberBtn;
      ToolkitUnderlinedTextView verifyPhoneNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNumberBtn == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means every lookup in the block succeeded,
      // and control reaches the return.
      id = R.id.yourAccountLabel;
      AppCompatTextView yourAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourAccountLabel == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's parameter order. Many are the
      // same type, such as the AppCompatTextView labels, so swapping two of those compiles but
      // binds a field to the wrong view.
      return new AccountSettingsBinding((NestedScrollView) rootView, activeMilitarySubtext,
          addressBookRecyclerView, addressBookSectionLabel, addressesEmptyState, basePasswordHint,
          birthdayFieldLayout, changePasswordBtn, childrenBirthdayBanner, childrenBirthdayBarrier,
          confirmPassword, confirmPasswordLayout, contactInfoSectionLabel,
          contactInfoSectionLabelContainer, currentPasswordEditText, currentPasswordLayout,
          deleteAccountBtn, dividerAddressBook, dividerContactInfo, dividerFavoriteRestaurants,
          dividerKidsInfo, dividerPaymentMethods, dividerTextPrefs, dividerYourAccount,
          editContactInfoBtn, editKidsBtn, emailAgreementTxt, emailFieldLayout, emailLayout,
          favoriteRestaurantsSectionLabel, favoriteStoreContainer, guidelineEnd, guidelineStart,
          icCalendar, kidsInfoGroup, kidsInfoLabel, kidsRecyclerView, logOutBtn, militaryCheckbox,
          militaryCheckboxLabel, myPasswordSectionLabel, nameLayout, newPassword, newPasswordLayout,
          paymentMethodsEmptyState, paymentMethodsGroup, paymentMethodsRecyclerView,
          paymentsMethodsSectionLabel, phoneLayout, phoneVerifiedIcon,
          promotionalPushNotificationsCheckbox, pushNotificationsLayout, resendOptIn,
          smsFieldLayout, smsOptInCheckboxLabel, smsPendingLabel, supportAssetsText, teacherCheckbox,
          teacherCheckboxLabel, teacherTextSubtext, textPrefSectionLabel, textPrefsDescription,
          textPrefsEmailMethodCheckbox, textPrefsSmsMethodCheckbox, textSentMessage,
          transactionalPushNotificationsCheckbox, tvLabel, tvSubLabel, userBirthday, userEmail,
          scrollView, userName, userPhone, verifyPhoneNumberBtn, yourAccountLabel);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName returns
    // the package:type/entry form, so a missing userPhone yields a message ending in id/userPhone.
    // The local variable shares the label's name, which Java allows because labels and variables
    // are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout mismatch fail at bind time. Lookups are
    // in field order, so if both confirmPassword and userPhone are absent, only confirmPassword is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
