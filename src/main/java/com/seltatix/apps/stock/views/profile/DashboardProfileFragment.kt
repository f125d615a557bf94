/*
 * Drives the profile screen. With no loaded user it shows a guest view with sign-up and log-in
 * buttons. Otherwise it shows account details, phone verification, password change, contact
 * preferences, children, payment methods and saved addresses. onViewCreated starts loads on the
 * payment, address and activity-scoped profile view models, wires the views, and then observes
 * their LiveData, where each observer redraws one section. Every preference checkbox copies
 * profileFieldAnswers with one or two answers replaced and sends it through updateUserProperties,
 * so updateUser must have set profileFieldAnswers before any such listener fires. The host
 * activity must implement NavigationListener, which both empty-state buttons use.
 */
package com.seltatix.apps.stock.views.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import itemlist.ItemAdapter
import app.address.formatFullDeliveryAddress
import app.drabelio.model.DeliveryAddress
import app.drabelio.model.UserProfile
import app.drabelio.model.UserProperty
import app.store.AuthManager
import app.auth.method.Route
import app.auth.method.ValidationResult
import app.account2.PasswordValidator
import app.account2.setDefaultLinks
import app.account2.setPrimaryCta
import app.model.CachePolicy
import app.children.AddChildDialog
import app.children.ChildrenAdapter
import app.order3.AppSessionState
import app.order3.AppHelper.formatPhoneNumber
import app.order3.WebLinks
import app.order3.viewBinding
import app.toolkit.dialog.ToolkitDialog
import app.dialog.ErrorDialog
import app.base.setLoadingOverlay
import app.paymentmethods.ui.PaymentMethodAdapter
import app.drabelio.payment.PaymentMethod
import app.drabelio.request.ProfileFieldAnswers
import profile.answers.ProfileFieldViewModel
import app.salesforce.relation.UserRelation
import app.singletons.StoreIdCriteria
import resource.Resource
import app.text.SpanFactory
import app.userprops.BooleanSwitchProperty as EmailOptInProperty
import app.userprops.ImmutableUserProperties
import app.userprops.StringTagProperty as NewPasswordProperty
import app.userprops.StringKeyProperty as PasswordProperty
import app.userprops.BooleanToggleProperty as PushPromoOptInProperty
import app.userprops.BooleanMarkProperty as PushTransactionalOptInProperty
import userstatus.hasSmsConsent
import userstatus.isProfileComplete
import userstatus.isSmsOptInPending
import app.ui3.showOrHide

import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import app.databinding.AccountSettingsBinding
import app.databinding.GuestUserIncludesBinding
import com.seltatix.apps.stock.views.auth.completeprofile.CompleteProfileActivity
import com.seltatix.apps.stock.views.auth.phoneverification.PhoneVerificationActivity
import com.seltatix.apps.stock.views.profile.addresses.ManageAddressesViewModel
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.seltatix.apps.stock.views.profile.user.PhoneVerified
import com.seltatix.apps.stock.views.profile.user.LoadingProfileState
import com.seltatix.apps.stock.views.profile.user.ProceedState
import com.seltatix.apps.stock.views.profile.user.ProfileFieldValidator
import com.seltatix.apps.stock.views.profile.user.UiEvent
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import com.seltatix.nomnomsdk.auth.FavoriteStoreUserProperty
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import com.seltatix.toolkit.views.FavoriteStoreSelectionView

class DashboardProfileFragment : Fragment(R.layout.fragment_dashboard_profile) {
    /**
     * Working copy of the user's profile answers. updateUser sets it from the loaded user, and
     * each checkbox listener replaces it with a copy rather than changing it, so later changes
     * build on earlier ones. Being lateinit, it throws if a listener reads it before the first
     * user arrives.
     */
    private lateinit var profileFieldAnswers: ProfileFieldAnswers
    private lateinit var paymentMethodsAdapter: PaymentMethodAdapter
    private lateinit var addressesAdapter: ItemAdapter
    private lateinit var navigationListener: NavigationListener
    /**
     * Last list delivered by the relations observer. bindUserProfile checks isInitialized because
     * the user can arrive before the relations do.
     */
    private lateinit var userRelations: List<UserRelation>
    /**
     * True only between clearPasswordFields and the success handler resetting it, so the text
     * watchers fired by clearing the fields skip validation.
     */
    private var passwordReset = false
    /**
     * Stays false until any password field changes focus. Until then validatePasswordFields does
     * nothing, so the fields are not flagged before the user touches them.
     */
    private var passwordEdited = false
    /**
     * Captured from the first bound profile only and kept for this fragment instance. The verify
     * button compares it with the view model's current number to decide whether verification is
     * needed.
     */
    private var initialContactNumber: String? = null

    private val binding by viewBinding(GuestUserIncludesBinding::bind)

    /**
     * Created once with the fragment and attached to the kids list on every relations update.
     */
    private val relationsAdapter = ChildrenAdapter()

    /**
     * The host activity must implement this; onAttach enforces it, and the payment and address
     * empty-state buttons call onStartOrder.
     */
    interface NavigationListener {
        fun onStartOrder()
    }

    private val paymentMethodsViewModel: AppPaymentMethodsViewModel by viewModels()

    private val manageAddressesViewModel: ManageAddressesViewModel by viewModels()

    /**
     * Shared with the host activity, so it outlives this fragment's view; onDestroyView clears its
     * results for that reason.
     */
    private val profileViewModel: AppProfileViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails here, with a message naming the
            // context, instead of at the first button press.
            navigationListener = context as NavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement NavigationListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper observes this fragment's lifecycle, and the clickable logo navigates up one
        // level.
        lifecycle.addObserver(DashboardConfigFragmentHelper(this, dashboardConfig {
            setHasClickableLogo(true)
            setOnLogoClicked { findNavController().navigateUp() }
        }))
        // Requested once per fragment creation, before any view exists. The user arrives later
        // through optionalUser.
        profileViewModel.refreshUser()
        // Changes the whole activity window: the keyboard state is visible and the window resizes
        // around it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads start before the observers are attached. LiveData hands its latest value to a new
        // observer, so results that arrive first still reach the views.
        paymentMethodsViewModel.refresh()
        manageAddressesViewModel.loadAddresses()
        fetchUserRelations()
        setupViews()
        observeViewModels()
    }

    override fun onDestroyView() {
        timber.log.Timber.d("onDestroyView: called")
        // Runs before super so the activity-scoped view model's results are cleared while this
        // view is being torn down.
        profileViewModel.clearResults()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 321 is read here, and only a RESULT_OK result with a store_id_key
        // extra counts. The id is looked up in the cached store repository, the store is shown,
        // and its store number is saved as the user's favorite store. A missing extra or a store
        // not found changes nothing.
        if (requestCode == 321) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val storeId = data.getStringExtra("store_id_key")
                if (storeId != null) {
                    val store = DrabeLioApplication.appComponent.storeRepository
                        .getStore(StoreIdCriteria(storeId), CachePolicy.CACHE)
                    if (store != null) {
                        binding.userInclude.favoriteStoreContainer.store = store
                        profileViewModel.updateUserProperties(
                            ImmutableUserProperties(FavoriteStoreUserProperty(store.storeNumber)),
                            ignoreEventPost = false,
                        )
                    }
                }
            }
        } else {
            // All other request codes go to the default handling.
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun observeViewModels() {
        // User
        profileViewModel.optionalUser.observe(viewLifecycleOwner) { updateUser(it) }
        profileViewModel.relations.observe(viewLifecycleOwner) { updateUserRelations(it) }
        profileViewModel.store.observe(viewLifecycleOwner) { updateFavoriteStore(it) }

        paymentMethodsViewModel.methods.observe(viewLifecycleOwner) { updatePaymentMethods(it) }

        manageAddressesViewModel.addresses.observe(viewLifecycleOwner) { updateAddresses(it) }

        // The overlay is set on the whole activity, so it also covers views outside this fragment.
        profileViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            requireActivity().setLoadingOverlay(isLoading)
        }

        // A null event content does nothing, and only a UiEvent payload counts as success. On
        // success a dialog is shown and the password fields are emptied. passwordReset is cleared
        // after clearPasswordFields, so the watchers fired by the emptied fields see it true and
        // skip validation.
        profileViewModel.passwordResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                if (it is UiEvent) {
                    ToolkitDialog.show(
                        childFragmentManager,
                        ToolkitDialog.DialogArguments(
                            headerText = requireContext().getString(R.string.update_password_success_title),
                            messageText = requireContext().getString(R.string.update_password_success_message),
                            primaryCtaText = requireContext().getString(R.string.confirmationOkay),
                            showCloseButton = true,
                        ),
                        ToolkitDialog.Actions(),
                    )

                    clearPasswordFields()
                    passwordReset = false
                }
            }
        }

        // Checks are made in order. The exact localized incorrect-password string marks the
        // current password field and disables the change button. A message containing the
        // invalid-contact text, in any case, unticks SMS. Any other non-empty message gets an
        // error dialog, and an empty one is ignored.
        profileViewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorMessage ->
                when {
                    errorMessage == getString(R.string.incorrect_password_error) -> {
                        binding.userInclude.changePasswordBtn.isEnabled = false
                        binding.userInclude.currentPasswordLayout.error =
                            getString(R.string.update_password_incorrect_password)
                    }
                    errorMessage.contains(
                        "Received invalid Contact from salesforce", ignoreCase = true,
                    ) -> {
                        binding.userInclude.apply {
                            // The SMS listener is removed before unticking, so this programmatic
                            // change does not send an opt-out answer. It is put back afterwards so
                            // the user's own taps are saved again.
                            clearPhoneCheckedListener(this)
                            textPrefsSmsMethodCheckbox.isChecked = false
                            setOptInPendingVisibility(this, false)
                            setPreferenceListener(this)

                            ToolkitDialog.show(
                                childFragmentManager,
                                ToolkitDialog.DialogArguments(
                                    messageText = getString(R.string.profile_invalid_phone_number),
                                    primaryCtaText = getString(R.string.common_Okay),
                                ),
                                ToolkitDialog.Actions(
                                    onPrimaryCtaClick = { it.dismiss() },
                                ),
                            )
                        }
                    }
                    errorMessage.isNotEmpty() -> {
                        ErrorDialog.show(requireActivity(), errorMessage)
                    }
                }
            }
        }

        // PhoneVerified (code sent) opens phone verification with its number. LoadingProfileState
        // goes to phone validation and ProceedState to the too-many-requests screen. Anything else,
        // including an already handled event, is ignored.
        profileViewModel.phoneVerificationResult.observe(viewLifecycleOwner) { event ->
            when (val phone = event.getContentIfNotHandled()) {
                is PhoneVerified -> PhoneVerificationActivity.start(
                    requireActivity(), phone.phoneNumber,
                )
                LoadingProfileState -> navigateToPhoneValidation()
                ProceedState -> navigateToTooManyRequests()
                else -> Unit
            }
        }

        // Uses the same remove, untick and reattach order as the invalid-contact branch, then
        // shows an error dialog. A false value does nothing.
        profileViewModel.isPhoneNumberRejected.observe(viewLifecycleOwner) { isPhoneNumberRejected ->
            if (isPhoneNumberRejected) {
                clearPhoneCheckedListener(binding.userInclude)
                binding.userInclude.textPrefsSmsMethodCheckbox.isChecked = false
                setPreferenceListener(binding.userInclude)
                ErrorDialog.show(
                    requireActivity(),
                    getString(R.string.profile_invalid_phone_number),
                )
            }
        }

        // isFavoriteStoreMissing is nullable, so only an explicit true launches the activity.
        profileViewModel.isFavoriteStoreMissing.observe(viewLifecycleOwner) { isFavoriteStoreMissing ->
            if (isFavoriteStoreMissing == true) {
                CompleteProfileActivity.launch(requireActivity())
                requireActivity().overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )
            }
        }

        // Tapping the favorite store view opens the completion screen flagged as coming from the
        // profile screen. The store then comes back through the observers.
        binding.userInclude.favoriteStoreContainer.listener = object : FavoriteStoreSelectionView.StoreSelectionListener {
            override fun onSelected() {
                CompleteProfileActivity.launch(requireActivity(), isFromProfileScreen = true)
            }
        }
    }

    private fun setupViews() {
        // Tapping a payment method only asks for confirmation; the delete is made by the dialog's
        // primary button.
        paymentMethodsAdapter = PaymentMethodAdapter(object :
            PaymentMethodAdapter.OnItemClickListener {
            override fun onItemClick(item: PaymentMethod) {
                showDeletePaymentMethodDialog(item)
            }
        })

        // Tapping remove on an address only asks for confirmation; the delete is made by the
        // dialog's primary button.
        addressesAdapter = ItemAdapter(object : ItemAdapter.ItemClickListener {
            override fun onRemoveClicked(item: DeliveryAddress) {
                showDeleteAddressDialog(item)
            }
        })

        binding.guestInclude.apply {
            // Both guest buttons pass Route.Profile to the sign-up or log-in screen.
            joinNowButton.setOnClickListener {
                startActivity(SignUpActivity.createIntent(requireActivity(), Route.Profile))
            }
            logInButton.setOnClickListener {
                startActivity(LogInActivity.createIntent(requireActivity(), Route.Profile))
            }
        }

        binding.userInclude.apply {
            logOutBtn.setOnClickListener { showLogOutDialog() }

            // The agreement text gets a link that opens the SMS terms.
            emailAgreementTxt.setDefaultLinks(
                R.string.dashboard_profile_text_prefs_assert_message,
                R.string.authentication_text_prefs_sms_terms_and_conditions to {
                    WebLinks.openSmsTerms(requireActivity())
                },
            )

            // Only the link text inside the formatted sentence is clickable, and it opens the
            // privacy data portal.
            deleteAccountBtn.setClickableLinkText(
                R.string.dashboard_profile_delete_account_link,
                R.string.dashboard_profile_delete_account_text,
            ) { WebLinks.openPrivacyDataPortal(requireActivity()) }
            deleteAccountBtn.contentDescription =
                getString(R.string.dashboard_profile_delete_account_link_accessibility)

            // Formats the number as it changes.
            userPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            // Nothing happens until a number has been captured by bindUserProfile. Verification is
            // then requested unless the verified icon is showing and the number is unchanged. For
            // example, with the icon visible and the number still equal to the first one, a tap
            // does nothing; change the number and a tap verifies again.
            verifyPhoneNumberBtn.setOnClickListener {
                val contactNumber = initialContactNumber
                if (contactNumber != null) {
                    if (phoneVerifiedIcon.visibility != View.VISIBLE ||
                        contactNumber != profileViewModel.getContactNumberOrEmpty()
                    ) {
                        profileViewModel.verifyPhoneNumber()
                    }
                }
            }

            editContactInfoBtn.setOnClickListener {
                findNavController().navigate(R.id.action_nav_dashboard_profile_to_nav_edit_profile)
            }

            paymentMethodsRecyclerView.adapter = paymentMethodsAdapter
            // With no saved payment methods, the empty-state button starts an order through the
            // host activity.
            setPrimaryCta(
                requireContext(),
                paymentMethodsEmptyState,
                R.string.dashboard_profile_no_saved_payment_methods_empty_state_cta,
            ) {
                navigationListener.onStartOrder()
            }

            addressBookRecyclerView.adapter = addressesAdapter
            // With no saved addresses, the empty-state button starts an order the same way.
            setPrimaryCta(
                requireContext(),
                addressesEmptyState,
                R.string.dashboard_profile_no_saved_addresses_empty_state_cta,
            ) {
                navigationListener.onStartOrder()
            }

            // Fires on both gaining and losing focus, so merely focusing any password field
            // enables validation.
            currentPasswordEditText.setOnFocusChangeListener { _, _ ->
                passwordEdited = true
            }
            newPassword.setOnFocusChangeListener { _, _ ->
                passwordEdited = true
            }
            confirmPassword.setOnFocusChangeListener { _, _ ->
                passwordEdited = true
            }
            // Each of the three watchers clears only its own error and then re-validates all three
            // fields, so the other fields' errors and the button state are recomputed.
            currentPasswordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    currentPasswordLayout.error = null
                    validatePasswordFields()
                }
            })
            newPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    newPasswordLayout.error = null
                    validatePasswordFields()
                }
            })
            confirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    confirmPasswordLayout.error = null
                    validatePasswordFields()
                }
            })

            // Starts disabled; only validatePasswordFields can enable it.
            changePasswordBtn.isEnabled = false
            changePasswordBtn.setOnClickListener { onPasswordSubmit() }

            // Starts visible; the relations and user handlers may hide or show it again.
            childrenBirthdayBanner.rootLayout.visibility = View.VISIBLE
        }
    }

    // Shows the text with the link text inside it made clickable.
    private fun TextView.setClickableLinkText(linkTextRes: Int, textRes: Int, onLinkClicked: () -> Unit) {
        // The text resource must contain a format placeholder filled with the link text. For
        // example, link "here" in "Tap here to delete" gives a span from 4 to 8. If the link text
        // were not found, indexOf would give -1 and setSpan would throw.
        val linkText = getString(linkTextRes)
        val text = getString(textRes, linkText)
        val spannable = SpannableString(text)
        spannable.setSpan(
            SpanFactory.createLinkSpan(resources, true, onClick = { onLinkClicked() }),
            text.indexOf(linkText),
            text.indexOf(linkText) + linkText.length,
            0,
        )
        setText(spannable)
        // Without a link movement method the span is drawn but does not react to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The empty state and the list are never shown together, and the list is hidden when there are
     * no addresses.
     */
    private fun updateAddresses(addresses: List<DeliveryAddress>) {
        // Find the views that are toggling visibility.
        val emptyState = binding.userInclude.addressesEmptyState
        val content = binding.userInclude.addressBookRecyclerView

        // Show the empty state if there are no addresses and toggle content visibility
        // depending on the value.
        emptyState.visibility = if (addresses.isEmpty()) View.VISIBLE else View.GONE
        content.visibility = if (addresses.isNotEmpty()) View.VISIBLE else View.GONE

        // Addresses whose full formatted text is equal are shown once, and the first of them is
        // kept. For example, two entries both formatting as "1 Main St, Springfield" show as one
        // row.
        setAddresses(
            addresses.distinctBy { it.formatFullDeliveryAddress() },
        )
    }

    private fun updateFavoriteStore(store: Store?) {
        setFavoriteStore(store)
    }

    /**
     * The adapter is updated before the empty state and list visibility are switched.
     */
    private fun updatePaymentMethods(paymentMethods: List<PaymentMethod>) {
        setPaymentMethods(paymentMethods)

        // Toggle the empty state/content based on the availability of payment
        // methods.
        binding.userInclude.apply {
            paymentMethodsEmptyState.visibility = if (paymentMethods.isEmpty()) View.VISIBLE else View.GONE
            paymentMethodsRecyclerView.visibility = if (paymentMethods.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun updateUserRelations(relations: List<UserRelation>) {
        println("getRelations2() ---> : ${relations.size}")

        userRelations = relations
        binding.userInclude.apply {
            // Everything but attaching the adapter needs a loaded user. With no user, the children
            // section is left as it was.
            if ((profileViewModel.optionalUser.value?.data as DrabeLioUser?) != null) {
                initChildrenBirthdayBanner()

                if (relations.isNotEmpty()) {
                    kidsInfoGroup.visibility = View.VISIBLE
                    // Adding more children is offered only below six. With 5 relations the edit
                    // button shows; with 6 or more it is hidden.
                    if (relations.size < 6) {
                        editKidsBtn.visibility = View.VISIBLE
                        editKidsBtn.setOnClickListener { showAddChildDialog() }
                    } else {
                        editKidsBtn.visibility = View.GONE
                    }

                    setChildrenBirthdayBannerVisible(false)
                } else {
                    // Empty relations hide the kids group. The banner is hidden here but made
                    // visible by the next line, so it ends up shown.
                    kidsInfoGroup.visibility = View.GONE
                    binding.userInclude.childrenBirthdayBanner.rootLayout.visibility = View.GONE
                    setChildrenBirthdayBannerVisible(true)
                }

                relationsAdapter.setChildren(relations)
            }

            // The adapter is attached even when no user is loaded.
            kidsRecyclerView.adapter = relationsAdapter
        }
    }

    /**
     * A null data value shows the guest layout. Otherwise the profile must be a DrabeLioUser, and
     * the cast throws for any other type.
     */
    private fun updateUser(user: Resource<out UserProfile>) {
        user.data?.let { profile ->
            val drabeLioUser = profile as DrabeLioUser
            // Set before bindPreferences and bindUserProfile, because their listeners copy from
            // it.
            profileFieldAnswers = drabeLioUser.profileFieldAnswers

            // A user with no favorite locations is sent to the completion screen. Otherwise the
            // store is fetched and arrives through the store observer.
            if (drabeLioUser.favoriteLocationExtrefs.isNullOrEmpty()) {
                CompleteProfileActivity.launch(requireActivity())
                requireActivity().overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )
            }
            if (!(drabeLioUser.favoriteLocationExtrefs.isNullOrEmpty())) {
                drabeLioUser.favoriteLocationExtrefs?.let { profileViewModel.fetchStore(it) }
            }
            // Preferences are bound before the user layout is shown and the details filled in.
            bindPreferences(drabeLioUser)
            showUserLayout()
            if (::profileFieldAnswers.isInitialized) {
                bindUserProfile(profile)
            }
        } ?: showGuestLayout()
    }

    private fun showGuestLayout() {
        binding.userInclude.scrollView.visibility = View.GONE
        binding.guestInclude.guestLayout.visibility = View.VISIBLE
    }

    private fun showUserLayout() {
        binding.userInclude.scrollView.visibility = View.VISIBLE
        binding.guestInclude.guestLayout.visibility = View.GONE
    }

    private fun setPaymentMethods(paymentMethods: List<PaymentMethod>) {
        paymentMethodsAdapter.updateData(paymentMethods)
    }

    /**
     * A null store is assigned without calling hideEmptyState.
     */
    private fun setFavoriteStore(store: Store?) {
        if (store != null) {
            binding.userInclude.favoriteStoreContainer.hideEmptyState()
        }

        binding.userInclude.favoriteStoreContainer.store = store
    }

    private fun setAddresses(addresses: List<DeliveryAddress>) {
        addressesAdapter.setItems(addresses)
    }

    /**
     * The pending label and the resend button are always shown or hidden together.
     */
    private fun setOptInPendingVisibility(userInclude: AccountSettingsBinding, showPending: Boolean) {
        userInclude.apply {
            smsPendingLabel.showOrHide(showPending)
            resendOptIn.showOrHide(showPending)
        }
    }

    // Binds the profile completion state and the email, SMS and push notification preferences,
    // saving every change to the user's properties.
    private fun bindPreferences(user: DrabeLioUser) {
        binding.userInclude.apply {
            // Style our profile fields based on user completion.
            if (user.isProfileComplete()) {
                phoneLayout.setBackgroundResource(R.drawable.bg_profile_field_complete)
                verifyPhoneNumberBtn.visibility = View.GONE
                phoneVerifiedIcon.visibility = View.VISIBLE
            }

            // Email opt-in checkbox
            textPrefsEmailMethodCheckbox.isChecked = user.emailSubscription == true

            // answer6 stores the localized opt-in or opt-out string, and it is sent together with
            // the email opt-in flag in one update.
            textPrefsEmailMethodCheckbox.setOnCheckedChangeListener { _, isChecked ->
                profileFieldAnswers = profileFieldAnswers.copy(
                    answer6 = if (isChecked) {
                        getString(R.string.authentication_opt_in)
                    } else {
                        getString(R.string.authentication_opt_out)
                    },
                )
                profileViewModel.updateUserProperties(
                    ImmutableUserProperties(
                        EmailOptInProperty(isChecked),
                        ProfileFieldViewModel(profileFieldAnswers),
                    ),
                    ignoreEventPost = false,
                )
            }

            // SMS opt-in checkbox
            textPrefsSmsMethodCheckbox.isChecked =
                user.hasSmsConsent() || user.isSmsOptInPending()

            // The pending label and resend button appear only when the box is ticked and the
            // opt-in is still pending.
            if (textPrefsSmsMethodCheckbox.isChecked && user.isSmsOptInPending()) {
                setOptInPendingVisibility(this, true)

                // A tap resends only if a user is loaded, but the button always swaps to the sent
                // message. After 5000 ms the message hides and the button returns.
                resendOptIn.setOnClickListener {
                    // Resend the opt-in
                    if ((profileViewModel.optionalUser.value?.data as DrabeLioUser?) != null) {
                        profileViewModel.resendOptIn()
                    }
                    resendOptIn.visibility = View.GONE
                    textSentMessage.visibility = View.VISIBLE

                    Handler().postDelayed({
                        textSentMessage.visibility = View.GONE
                        resendOptIn.visibility = View.VISIBLE
                    }, 5000)
                }
            } else {
                setOptInPendingVisibility(this, false)
            }

            // Attached after the checked state is set, so setting the initial state does not send
            // an update.
            setPreferenceListener(this)

            // Push notifications opt-in checkbox
            transactionalPushNotificationsCheckbox.isChecked = user.pushTransactionalOptIn == true

            // Hide the promotional opt-in checkbox while push notifications are off
            if (transactionalPushNotificationsCheckbox.isChecked.not()) {
                promotionalPushNotificationsCheckbox.visibility = View.GONE
            }
            // Promotional opt-in checkbox state
            promotionalPushNotificationsCheckbox.isChecked = user.pushPromoOptIn == true

            // Listen for changes
            transactionalPushNotificationsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                // Show the promotional opt-in checkbox, unchecked, only while push notifications are on
                if (!isChecked) {
                    promotionalPushNotificationsCheckbox.visibility = View.GONE
                    promotionalPushNotificationsCheckbox.isChecked = false
                } else {
                    // Switching push on or off always leaves the promotional box unchecked. The
                    // update then sends false for promotional.
                    promotionalPushNotificationsCheckbox.isChecked = false
                    promotionalPushNotificationsCheckbox.visibility = View.VISIBLE
                }

                // Answers 7 and 8 hold "true" or "false" as text.
                profileFieldAnswers = profileFieldAnswers.copy(
                    answer7 = isChecked.toString(),
                    answer8 = promotionalPushNotificationsCheckbox.isChecked.toString(),
                )
                profileViewModel.updateUserProperties(
                    ImmutableUserProperties(
                        PushTransactionalOptInProperty(isChecked),
                        PushPromoOptInProperty(promotionalPushNotificationsCheckbox.isChecked),
                        ProfileFieldViewModel(profileFieldAnswers),
                    ),
                    ignoreEventPost = false,
                )
            }

            // Listen for Promotional opt-in checkbox changes
            promotionalPushNotificationsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                var transactionalOptIn = transactionalPushNotificationsCheckbox.isChecked
                if (isChecked && !transactionalPushNotificationsCheckbox.isChecked) {
                    transactionalOptIn = isChecked
                }

                profileFieldAnswers = profileFieldAnswers.copy(
                    answer7 = transactionalOptIn.toString(),
                    answer8 = isChecked.toString(),
                )
                profileViewModel.updateUserProperties(
                    ImmutableUserProperties(
                        PushTransactionalOptInProperty(transactionalOptIn),
                        PushPromoOptInProperty(isChecked),
                        ProfileFieldViewModel(profileFieldAnswers),
                    ),
                    ignoreEventPost = false,
                )
            }
        }
    }

    /**
     * The banner is set up through setupChildrenBirthdayBanner.
     */
    private fun initChildrenBirthdayBanner() {
        setupChildrenBirthdayBanner()
    }

    /**
     * Requires profileFieldAnswers to be set, since the military and teacher boxes read and copy
     * it.
     */
    private fun bindUserProfile(user: UserProfile) {
        binding.userInclude.apply {
            userName.text = getString(
                R.string.dashboard_profile_user_name,
                user.firstName,
                user.lastName,
            )
            userEmail.text = user.emailAddress
            // Only the first number is kept, so later profile updates change the shown number but
            // not this reference.
            if (initialContactNumber == null) {
                initialContactNumber = user.contactNumber
            }
            userPhone.text = formatPhoneNumber(user.contactNumber)

            val birthday = user.birthdayDate
            // A null birthday clears the field instead of leaving an older value.
            if (birthday != null) {
                userBirthday.editText.setText(
                    user.birthdayDate?.toString("MM/dd/yyyy"),
                )
            } else {
                userBirthday.editText.setText(null)
            }

            // Only the exact text "true" ticks the box; any other answer, or null, leaves it
            // unticked.
            militaryCheckbox.isChecked =
                (profileFieldAnswers.answer4 == "true")
            // The listener is attached after the initial state is set. Each change writes "true"
            // or "false" to answer4 and sends the whole answer set.
            militaryCheckbox.setOnCheckedChangeListener { _, isChecked ->
                profileFieldAnswers = profileFieldAnswers.copy(
                    answer4 = isChecked.toString(),
                )
                profileViewModel.updateUserProperties(
                    ImmutableUserProperties(
                        ProfileFieldViewModel(
                            profileFieldAnswers,
                        ),
                    ),
                    ignoreEventPost = false,
                )
            }

            teacherCheckbox.isChecked =
                (profileFieldAnswers.answer5 == "true")
            // Same as the military box, but writing answer5.
            teacherCheckbox.setOnCheckedChangeListener { _, isChecked ->
                profileFieldAnswers = profileFieldAnswers.copy(
                    answer5 = isChecked.toString(),
                )
                profileViewModel.updateUserProperties(
                    ImmutableUserProperties(
                        ProfileFieldViewModel(
                            profileFieldAnswers,
                        ),
                    ),
                    ignoreEventPost = false,
                )
            }

            // Relations may not have arrived yet, in which case this block is skipped and
            // updateUserRelations sets the section later.
            if (::userRelations.isInitialized) {
                if ((profileViewModel.optionalUser.value?.data as DrabeLioUser?) != null) {
                    if (userRelations.isNotEmpty()) {
                        kidsInfoGroup.visibility = View.VISIBLE
                        // The same under-six limit as updateUserRelations.
                        if (userRelations.size < 6) {
                            editKidsBtn.visibility = View.VISIBLE
                            editKidsBtn.setOnClickListener { showAddChildDialog() }
                        } else {
                            editKidsBtn.visibility = View.GONE
                        }
                    } else {
                        // With no relations the banner gets its click handlers and, if the
                        // location is not ready, is shown.
                        setupChildrenBirthdayBanner()
                        kidsInfoGroup.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * When the dialog's callback runs, relations are fetched again, so a new child appears through
     * the relations observer.
     */
    private fun showAddChildDialog() {
        val dialog =
            AddChildDialog(
                requireContext(),
                viewLifecycleOwner,
                profileViewModel,
            ) {
                fetchUserRelations()
            }
        dialog.show()
    }

    private fun setupChildrenBirthdayBanner() {
        // The banner is forced visible only while the session location is not ready. Otherwise its
        // visibility is left as it is.
        if (!AppSessionState.locationReady) {
            binding.userInclude.childrenBirthdayBanner.rootLayout.visibility = View.VISIBLE
        }

        // Both the button and the whole banner open the add-child dialog.
        binding.userInclude.childrenBirthdayBanner.addBirthdayButton.setOnClickListener { showAddChildDialog() }
        binding.userInclude.childrenBirthdayBanner.rootLayout.setOnClickListener { showAddChildDialog() }
    }

    private fun setChildrenBirthdayBannerVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.userInclude.childrenBirthdayBanner.rootLayout.visibility = View.VISIBLE
        } else {
            binding.userInclude.childrenBirthdayBanner.rootLayout.visibility = View.GONE
        }
    }

    private fun fetchUserRelations() {
        // With no signed-in user, nothing is fetched.
        val user = AuthManager.getInstance().currentUser
        if (user != null) {
            profileViewModel.fetchRelations(user.userId)
        }
    }

    /**
     * Ticking stores the localized opt-in-pending string in answer3, and unticking stores opt-out.
     * The full answer set is sent each time.
     */
    private fun setPreferenceListener(userInclude: AccountSettingsBinding) {
        userInclude.textPrefsSmsMethodCheckbox.setOnCheckedChangeListener { _, isChecked ->
            profileFieldAnswers =
                profileFieldAnswers.copy(
                    answer3 = if (isChecked) {
                        getString(R.string.authentication_opt_in_pending)
                    } else {
                        getString(R.string.authentication_opt_out)
                    },
                )
            profileViewModel.updateUserProperties(
                ImmutableUserProperties(
                    ProfileFieldViewModel(
                        profileFieldAnswers,
                    ),
                ),
                ignoreEventPost = false,
            )
        }
    }

    /**
     * Removing the listener lets the SMS box change state without sending an update. Callers
     * reattach it with setPreferenceListener.
     */
    private fun clearPhoneCheckedListener(userInclude: AccountSettingsBinding) {
        userInclude.textPrefsSmsMethodCheckbox.setOnCheckedChangeListener(null)
    }

    /**
     * Clears the password fields after a successful update; the reset flag keeps the
     * cleared fields from being validated.
     */
    private fun clearPasswordFields() {
        passwordReset = true
        binding.userInclude.apply {
            currentPasswordEditText.setText("")
            newPassword.setText("")
            confirmPassword.setText("")
            currentPasswordLayout.error = null
        }
    }

    // Password Update
    private fun onPasswordSubmit() {
        // A mismatch shows the error and returns without any request. Otherwise the current and
        // new passwords are sent together with the confirmation.
        binding.userInclude.apply {
            val newPassword = this.newPassword.text.toString()
            val repeatPassword = confirmPassword.text.toString()

            if (newPassword != repeatPassword) {
                confirmPasswordLayout.error = getString(R.string.invalid_confirm_password)
                return
            }

            profileViewModel.updateUserProperties(buildPasswordUpdate(), confirmPassword = repeatPassword)
        }
    }

    /**
     * The current password goes in PasswordProperty and the new one in NewPasswordProperty.
     */
    private fun buildPasswordUpdate() =
        ImmutableUserProperties(
            PasswordProperty(binding.userInclude.currentPasswordEditText.text.toString()),
            NewPasswordProperty(binding.userInclude.newPassword.text.toString()),
        )

    /**
     * Skipped while the fields are being cleared or before any password field has changed focus.
     * Both new and confirmation texts are checked against the password rules, and errors are shown
     * only for non-empty fields. The button needs both rule checks passed, a non-empty current
     * password and matching texts.
     */
    private fun validatePasswordFields() {
        if (!passwordReset && passwordEdited) {
            binding.userInclude.apply {
                val newPassword = this.newPassword.text.toString()
                val repeatPassword = confirmPassword.text.toString()

                val newPwValidation = validatePassword(newPassword)
                val repeatPwValidation = validatePassword(repeatPassword)

                val currentPasswordEmpty = currentPasswordEditText.text.toString().isEmpty()
                val pwMatches = repeatPassword == newPassword

                // An empty current password sets an error, but a filled one does not clear it
                // here; its own watcher clears it.
                if (currentPasswordEmpty) {
                    currentPasswordLayout.error = getString(R.string.empty_password)
                }

                // New password validation
                if (newPassword.isNotEmpty()) {
                    val error = newPwValidation.errors[PasswordProperty::class]
                    newPasswordLayout.error = if (error != null) {
                        ProfileFieldValidator.getPasswordErrorMessage(requireContext(), error)
                    } else {
                        null
                    }
                }

                // Confirm new password validation message
                if (repeatPassword.isNotEmpty()) {
                    val error = repeatPwValidation.errors[PasswordProperty::class]
                    confirmPasswordLayout.error = if (error != null) {
                        ProfileFieldValidator.getPasswordErrorMessage(requireContext(), error)
                    } else {
                        null
                    }
                }

                // Password mismatch validation
                if (!pwMatches && repeatPwValidation.isSuccess && repeatPassword.isNotEmpty()) {
                    confirmPasswordLayout.error = getString(R.string.invalid_confirm_password)
                }

                changePasswordBtn.isEnabled =
                    newPwValidation.isSuccess && repeatPwValidation.isSuccess && !currentPasswordEmpty && pwMatches
            }
            passwordEdited = true
        }
    }

    /**
     * Rule errors are keyed by PasswordProperty::class, which is the key the callers look up.
     */
    private fun validatePassword(password: String): ValidationResult<out UserProperty> {
        return validatePasswordRule(password)
    }

    private fun validatePasswordRule(password: String): ValidationResult<UserProperty> =
        PasswordValidator.validatePassword(password)

    private fun navigateToPhoneValidation() {
        findNavController().navigate(R.id.nav_phone_validation)
    }

    private fun navigateToTooManyRequests() {
        findNavController().navigate(R.id.nav_phone_validation_too_many_requests)
    }

    /**
     * The primary button deletes through the payment methods view model; no secondary action is
     * set.
     */
    private fun showDeletePaymentMethodDialog(paymentMethod: PaymentMethod) {
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.DialogArguments(
                headerText = requireContext().getString(R.string.message_confirmation_payment_method_delete_line1),
                titleText = requireContext().getString(R.string.message_confirmation_payment_method_delete_line2),
                messageText = requireContext().getString(R.string.message_confirmation_payment_method_delete_body),
                primaryCtaText = requireContext().getString(R.string.message_confirmation_payment_method_delete_primary_cta),
                secondaryCtaText = requireContext().getString(R.string.message_confirmation_payment_method_delete_secondary_cta),
                showCloseButton = true,
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    paymentMethodsViewModel.deleteMethod(
                        paymentMethod,
                    )
                },
            ),
        )
    }

    /**
     * The primary button deletes the address, and the secondary button only dismisses.
     */
    private fun showDeleteAddressDialog(address: DeliveryAddress) {
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.DialogArguments(
                headerText = getString(R.string.message_confirmation_address_header),
                titleText = getString(R.string.message_confirmation_address_title),
                messageText = getString(R.string.message_confirmation_address_message),
                primaryCtaText = getString(R.string.message_confirmation_address_confirm),
                secondaryCtaText = getString(R.string.message_confirmation_address_cancel),
                showCloseButton = true,
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = { manageAddressesViewModel.deleteAddress(address) },
                onSecondaryCtaClick = { it.dismiss() },
            ),
        )
    }

    private fun showLogOutDialog() {
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.DialogArguments(
                headerText = getString(R.string.log_out_confirmation_dialog_title_text),
                messageText = getString(R.string.log_out_confirmation_dialog_text),
                primaryCtaText = getString(R.string.log_out_confirmation_dialog_confirmation_button_text),
                secondaryCtaText = getString(R.string.log_out_confirmation_dialog_cancel_button_text),
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    // Clears all notifications shown by the app
                    NotificationManagerCompat.from(requireContext()).cancelAll()
                    lifecycleScope.launch {
                        AuthManager.getInstance().signOut()
                    }
                },
            ),
        )
    }

    /**
     * A suspend function object that signs out through AuthManager when invoked.
     */
    private class SignOutAction : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(coroutineScope: CoroutineScope) {
            AuthManager.getInstance().signOut();
        }
    }

    /**
     * A function object that starts an order through the given fragment's navigation listener.
     */
    private class NavigationAction(private val fragment: DashboardProfileFragment) : () -> Unit {
        override fun invoke() {
            fragment.navigationListener.onStartOrder();
        }
    }

    companion object
}
