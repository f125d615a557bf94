/*
 * Shows the signed-in user's profile as an editable list and saves changes through
 * AppProfileViewModel. getProfileItems builds each field item from the loaded DrabeLioUser plus
 * the pending edits kept in viewModel.profileState. Every field edit, and a store chosen in
 * another screen, goes through onPropertyChanged, which records the edit and re-runs validation to
 * switch the save button on or off. onSave validates again, may ask the user to confirm a phone
 * change, and then hands the edits to updateUserProperties. LiveData observers rebuild the list,
 * show loading and error dialogs, and navigate away once the save result arrives.
 */
package com.seltatix.apps.stock.views.profile.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import profile.answers.ProfileFieldViewModel
import app.drabelio.request.ProfileFieldAnswers
import app.model.CachePolicy
import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import app.drabelio.model.Attributes
import app.drabelio.model.UserProperty
import com.seltatix.nomnomsdk.auth.FavoriteStoreUserProperty
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig
import app.dialog.ErrorDialog
import app.dialog.LottieLoadingDialog
import app.ids2.ProfileItem
import logging.Logger
import app.profile.fields.EmailFieldItem
import app.profile.fields.FirstNameFieldItem
import app.profile.fields.LastNameFieldItem
import app.profile.fields.PhoneFieldItem
import app.profile.fields.ProfileButtonItem
import app.profile.fields.ViewProviderItem
import app.singletons.StoreIdCriteria
import app.toolkit.dialog.ToolkitDialog
import app.userprops.DateTimeProperty
import app.userprops.MutableUserProperties
import app.userprops.StringCodeProperty
import app.userprops.StringLabelProperty
import app.userprops.StringNameProperty
import app.userprops.StringValueProperty
import app.userprops.valueOfKClass
import app.auth.method.EmptyErrorDescription as MissingValueError
import app.auth.method.ValidationResult

class AppProfileFragment : HiltAppProfileFragmentBase() {

    /**
     * Read lazily by the save button's isButtonEnabled lambda, so changing it has no visible
     * effect until saveItem is refreshed.
     */
    private var saveEnabled = false
    private var saveItem: ProfileButtonItem? = null

    private var dialogPending: Boolean = false

    private val viewModel by viewModels<AppProfileViewModel>()


    /**
     * Holds only the edits made on this screen, not the loaded user's values, so an untouched
     * field is absent here.
     */
    private fun getProfileData(): Attributes {
        return viewModel.profileState
    }

    /**
     * Key for the failure that getPendingChecks adds when no edit exists; onSave looks for it to
     * choose the "nothing to change" message.
     */
    object EmptyUserProperty : UserProperty

    /**
     * Overlays the edits on the user's stored values and compares phone digits only, so "(555)
     * 010-2000" becomes "5550102000" before it is compared with contactNumber.
     */
    private fun hasPhoneNumberChanged(): Boolean {
        val updatedProperties = buildProfileFields()
        updatedProperties.addAll(viewModel.profileState)
        val user = viewModel.optionalUser.value?.data as DrabeLioUser?
        val phoneV = updatedProperties.valueOfKClass(StringNameProperty::class).toString()
        val phone = phoneV.replace("\\D".toRegex(), "")
        return (phone != user?.contactNumber)
    }

    /**
     * True when any of first name, last name, email, phone digits or birthday differs from the
     * loaded user; the favorite store is not compared, so choosing a store alone leaves this
     * false.
     */
    private fun hasProfileChanged(): Boolean {
        val updatedProperties = buildProfileFields()
        updatedProperties.addAll(viewModel.profileState)
        val user = viewModel.optionalUser.value?.data as DrabeLioUser?
        val changed = with(user) {
            !(
                    updatedProperties.valueOfKClass(StringCodeProperty::class) == this?.firstName &&
                            updatedProperties.valueOfKClass(StringValueProperty::class) == this?.lastName &&
                            updatedProperties.valueOfKClass(StringLabelProperty::class) == this?.emailAddress &&
                            updatedProperties.valueOfKClass(StringNameProperty::class).toString()
                        .replace("\\D".toRegex(), "") ==
                            this?.contactNumber &&
                            updatedProperties.valueOfKClass(DateTimeProperty::class) ==
                            this?.birthdayDate
                    )
        }
        return changed
    }

    private fun refreshList() {
        refreshItems()
    }

    private lateinit var profileFieldAnswers: ProfileFieldAnswers

    /**
     * Called by every field item and by the store-selection result; the save button is enabled
     * only when the edits pass validation and actually differ from the saved profile.
     */
    private fun onPropertyChanged(
        changedProperty: UserProperty
    ) {
        Logger.debug("onPropertyChange($changedProperty)")
        viewModel.profileState.addProperty(changedProperty)
        val pendingChecks = getPendingChecks()
        if (pendingChecks.errors.isEmpty() && hasProfileChanged()) {
            saveEnabled = true
            saveItem?.refreshEnabled()
        } else {
            saveEnabled = false
            saveItem?.refreshEnabled()
        }
    }

    /**
     * Validation runs again here because the button state may be stale.
     */
    private fun onSave() {
        val pendingChecks = getPendingChecks()
        if (pendingChecks.isSuccess) {
            // Runs before the confirmation dialog, so the unverified flag is already in
            // profileState even if the user never confirms.
            if (hasPhoneNumberChanged()) markUnverified()
            requireActivity().currentFocus?.clearFocus()
            // True only for a non-empty edited phone whose digits differ from the stored number;
            // then the save waits for the primary button of the dialog.
            if (hasValidPhoneNumber()) {
                with(
                    ToolkitDialog.DialogArguments(
                        headerText = getString(
                            R.string.profile_change_phone_number_dialog_title
                        ),
                        messageText = getString(
                            R.string.profile_change_phone_number_dialog_message
                        ),
                        primaryCtaText = getString(
                            R.string.profile_change_phone_number_dialog_primary_cta
                        ),
                        secondaryCtaText = getString(
                            R.string.profile_change_phone_number_dialog_secondary_cta
                        ),
                        showCloseButton = false
                    )
                ) {
                    // Only the primary action is supplied, so the secondary button and dismissal
                    // save nothing and the edits stay pending.
                    ToolkitDialog.show(
                        childFragmentManager,
                        this,
                        ToolkitDialog.Actions(
                            onPrimaryCtaClick = {
                                dialogPending = true
                                viewModel.updateUserProperties(
                                    getProfileData()
                                )
                            }
                        )
                    )
                }
            } else {
                // No phone change to confirm, so the edits are sent straight away.
                viewModel.updateUserProperties(
                    getProfileData()
                )
            }
        } else if (pendingChecks.errors.containsKey(EmptyUserProperty::class)) {
            ErrorDialog.show(activity, getString(R.string.profile_dialog_nothing_to_change))
        } else ErrorDialog.show(activity, getString(R.string.please_provide_valid_information))
    }

    /**
     * Needs a loaded user: the non-null cast throws when optionalUser holds no DrabeLioUser.
     */
    private fun hasValidPhoneNumber(): Boolean {
        val properties = getProfileData()
        val phoneNumber: String? =
            (viewModel.optionalUser.value?.data as DrabeLioUser).contactNumber
        // Keeps digits only, the same normalisation hasPhoneNumberChanged applies with its regex.
        val newPhoneNumber: String =
            properties.valueOfKClass(StringNameProperty::class).toString().filter { it.isDigit() }
        return if (newPhoneNumber.isNotEmpty()) newPhoneNumber != phoneNumber
        else false
    }

    /**
     * Sets answer1 to "false" on a copy and stores it as a pending property; profileFieldAnswers
     * is lateinit and is only assigned in getProfileItems, so that must run first.
     */
    private fun markUnverified() {
        profileFieldAnswers = profileFieldAnswers.copy(answer1 = "false")
        viewModel.profileState.addProperty(ProfileFieldViewModel(profileFieldAnswers))
    }

    /**
     * Folds one validator result per edited attribute into a single ValidationResult; only edited
     * values are checked, and birthday and favorite store have no validator.
     */
    private fun getPendingChecks(): ValidationResult<UserProperty> {
        var results: ValidationResult<UserProperty> = ValidationResult.success()
        val profileFields = viewModel.profileState
        profileFields.attributes.forEach {
            when (it) {
                is StringCodeProperty -> results =
                    results.combineWith(ProfileFieldValidator.validateFirstName(it.value))

                is StringValueProperty -> results =
                    results.combineWith(ProfileFieldValidator.validateLastName(it.value))

                is StringLabelProperty -> results =
                    results.combineWith(ProfileFieldValidator.validateEmail(it.value))

                is StringNameProperty -> results =
                    results.combineWith(
                        ProfileFieldValidator.validatePhoneNumber(
                            it.value
                        )
                    )
            }
        }
        val profileData = getProfileData()
        // An empty edit set adds a failure keyed by EmptyUserProperty, so isSuccess is false when
        // the user has changed nothing.
        if (profileData.attributes.isEmpty()) {
            results =
                results.combineWith(ValidationResult.failure(EmptyUserProperty::class, MissingValueError))
        }

        return results
    }

    /**
     * Starts from the loaded user's saved values; null fields are skipped, and an absent user
     * gives an empty set.
     */
    private fun buildProfileFields(): MutableUserProperties {
        val initialProperties = MutableUserProperties()
        val user = viewModel.optionalUser.value?.data as DrabeLioUser?
        user?.firstName?.let { initialProperties.addProperty(StringCodeProperty(it)) }
        user?.lastName?.let { initialProperties.addProperty(StringValueProperty(it)) }
        user?.emailAddress?.let { initialProperties.addProperty(StringLabelProperty(it)) }
        user?.contactNumber?.let { initialProperties.addProperty(StringNameProperty(it)) }
        user?.birthdayDate?.let { initialProperties.addProperty(DateTimeProperty(it)) }
        user?.favoriteLocationExtrefs
            ?.let { initialProperties.addProperty(FavoriteStoreUserProperty(it)) }
        return initialProperties
    }

    /**
     * Each call builds new items from the user's values with the pending edits added on top, so a
     * refresh keeps what the user typed.
     */
    override fun getProfileItems(): List<ProfileItem> {
        val profileItems = mutableListOf<ProfileItem>()
        val updatedProperties = buildProfileFields()
        updatedProperties.addAll(viewModel.profileState)

        val user = viewModel.optionalUser.value?.data as DrabeLioUser?

        profileFieldAnswers =
            ProfileFieldAnswers(
                answer1 = user?.profileFieldAnswers?.answer1,
                answer2 = user?.profileFieldAnswers?.answer2,
                answer3 = user?.profileFieldAnswers?.answer3,
                answer4 = user?.profileFieldAnswers?.answer4,
                answer5 = user?.profileFieldAnswers?.answer5,
                answer6 = user?.profileFieldAnswers?.answer6,
                answer7 = user?.profileFieldAnswers?.answer7,
                answer8 = user?.profileFieldAnswers?.answer8
            )

        profileItems.add(
            FirstNameFieldItem(
                value = updatedProperties.valueOfKClass(StringCodeProperty::class),
                ::onPropertyChanged
            )
        )

        profileItems.add(
            LastNameFieldItem(
                value = updatedProperties.valueOfKClass(StringValueProperty::class),
                ::onPropertyChanged
            )
        )

        profileItems.add(
            EmailFieldItem(
                value = updatedProperties.valueOfKClass(StringLabelProperty::class),
                onPropertyChanged = ::onPropertyChanged,
                enabled = true,
                editable = true,
                showLock = false
            )
        )

        profileItems.add(
            PhoneFieldItem(
                value = updatedProperties.valueOfKClass(StringNameProperty::class),
                onPropertyChanged = ::onPropertyChanged,
                enabled = true,
                editable = true,
                showLock = false
            )
        )

        profileItems.add(
            ViewProviderItem(
                viewProvider = { parent: ViewGroup ->
                    createInfoBoxView(parent)
                }
            )
        )

        // The reference kept in saveItem lets onPropertyChanged refresh this button without
        // rebuilding the list.
        val profileButton =
            ProfileButtonItem(
                textId = R.string.update_profile,
                isButtonEnabled = { saveEnabled },
                onButtonClick = ::onSave
            )
        saveItem = profileButton

        profileItems.add(profileButton)

        return profileItems
    }

    /**
     * Adds the profile top and bottom margins as item decorations instead of padding on the item
     * views.
     */
    override fun setupRecyclerView(recycler: RecyclerView) {
        recycler.addItemDecoration(
            BottomSpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.profile_bottom_margin)
            )
        )
        recycler.addItemDecoration(
            TopSpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.profile_top_margin)
            )
        )
    }

    private fun createInfoBoxView(parent: ViewGroup): View =
        layoutInflater.inflate(R.layout.layout_profile_info_box, parent, false)

    /**
     * Handles the store-selection result: the id is resolved through the cache-only store lookup,
     * and its store number becomes the favorite store edit.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SELECT_STORE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Anything other than RESULT_OK, a missing id extra or a store not found
                        // in the cache is ignored without feedback.
                        data?.let { intent ->
                            intent.getStringExtra(INTENT_SELECTED_STORE_ID)?.let { storeId ->
                                DrabeLioApplication.appComponent.storeRepository
                                    .getStore(
                                        StoreIdCriteria(storeId),
                                        CachePolicy.CACHE
                                    )?.let { store ->
                                    onPropertyChanged(
                                        FavoriteStoreUserProperty(
                                            store.storeNumber
                                        )
                                    )
                                    // The list is rebuilt because onPropertyChanged changes state
                                    // and button enablement but not the items already shown.
                                    refreshList()
                                }
                            }
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dashboard helper is tied to the fragment lifecycle and sets a back-navigable screen
        // with no bottom bar.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                dashboardConfig {
                    withTitle(getString(R.string.profile_and_settings_screen_title))
                    withBackNavIcon(getString(R.string.navigate_back_element_ada))
                    setHasBottomBar(false)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Each new user value rebuilds every item, because the field values and the
            // comparisons made by hasProfileChanged both come from this user.
            optionalUser.observe(viewLifecycleOwner) { user ->
                Logger.debug("notifyDataSetChanged($user)")
                refreshItems()
            }
            // A one-shot event, so a rotation or a new observer does not navigate again.
            passwordResult.observe(viewLifecycleOwner) { result ->
                result.getContentIfNotHandled()?.run {
                    if (this is SuccessProfileState) {
                        // On success the app returns to the dashboard home with scrollToBottom
                        // set; the inclusive popUpTo removes the old home entry so it is not
                        // stacked twice.
                        findNavController().navigate(
                            R.id.nav_dashboard_home,
                            bundleOf("scrollToBottom" to true),
                            NavOptions.Builder().setPopUpTo(R.id.nav_dashboard_home, true)
                                .build()
                        )
                    } else {
                        // Any non-success result just leaves the profile screen.
                        findNavController().popBackStack()
                    }
                }
            }
            // Shows or hides the shared loading dialog while the view model saves.
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    LottieLoadingDialog.showLoading(
                        requireActivity(),
                        getString(R.string.profile_updating_dialog_message)
                    )
                } else {
                    LottieLoadingDialog.dismissLoading()
                }
            }

            // Each error message is shown once through the event wrapper.
            errorMessage.observe(viewLifecycleOwner) { message ->
                message?.getContentIfNotHandled()?.let { error ->
                    ErrorDialog.show(
                        requireActivity(),
                        error
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Matched against requestCode in onActivityResult; any other code is passed to the
         * superclass.
         */
        private const val REQUEST_CODE_SELECT_STORE = 321
        /**
         * Extra key that onActivityResult reads the selected store id from.
         */
        private const val INTENT_SELECTED_STORE_ID = "store_id_key"
    }
}
