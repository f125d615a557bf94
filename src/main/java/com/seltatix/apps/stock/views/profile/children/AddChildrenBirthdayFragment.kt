/*
 * Collects a child's first name and birthday and asks the activity-scoped profile view model to
 * add that child to the current user's account. The name watcher and the birthday picker listener
 * each recompute whether Continue is enabled, and the picker also runs an age check that can force
 * it off. Continue reads the loaded user profile, converts the displayed birthday to the submitted
 * format and calls addChild. Observers on the view model show or dismiss a progress dialog,
 * navigate up once an add result carries content, and show error dialogs.
 */
package com.seltatix.apps.stock.views.profile.children

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.seltatix.apps.stock.views.profile.user.ChildAgeValidator
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig
import databinding.FragmentAddChildrenBirthdayBinding
import app.dialog.ErrorDialog as ErrorDialogHelper
import dialog.ProgressDialogHelper
import androidx.navigation.fragment.NavHostFragment
import model.UserProfile
import org.joda.time.LocalDate
import picker.DatePickerDialogHelper
import app.ui4.SimpleTextWatcher
import util.DateUtility

class AddChildrenBirthdayFragment : ChildrenBaseFragment() {

    /**
     * Set in onCreateView and read later by the watcher, the click handlers and
     * BirthdayPickerListener, so none of them may run before the view exists.
     */
    private lateinit var binding: FragmentAddChildrenBirthdayBinding

    /**
     * Scoped to the activity, so the user profile and result streams are shared with other
     * fragments of that activity rather than owned by this screen.
     */
    private val viewModel: AppProfileViewModel by activityViewModels()

    private val args: AddChildrenBirthdayFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddChildrenBirthdayBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstNameEditText.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // An empty name shows the required-field error; the button state is recomputed
                    // either way.
                    if (s.toString().isEmpty()) {
                        binding.firstNameInputLayout.error = getString(R.string.edit_profile_first_name_required)
                    } else {
                        binding.firstNameInputLayout.error = null
                    }
                    binding.continueButton.isEnabled = hasRequiredFields()
                }
            }
        )
        // The label is one more than the argument, so childIndex 0 is shown as kid number 1.
        binding.kidNumberTextView.text = getString(
            R.string.child_add_kid_number,
            args.childIndex + 1
        )
        binding.birthdayEditText.setOnClickListener(::showDatePicker)
        binding.continueButton.setOnClickListener(::onContinueClicked)

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                ProgressDialogHelper.show(requireActivity(), getString(R.string.profile_updating_dialog_message))
            } else {
                ProgressDialogHelper.dismiss()
            }
        }

        viewModel.addChildResult.observe(viewLifecycleOwner) { result ->
            if (result.getContentIfNotHandled() != null) {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { result ->
            result?.getContentIfNotHandled()?.let { errorMessage ->
                ErrorDialogHelper.show(requireActivity(), errorMessage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is added as a lifecycle observer so it can apply the title, back description
        // and hidden bottom navigation alongside this fragment's lifecycle.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    title(getString(R.string.child_add_birthday_screen_header))
                    backContentDescription(getString(R.string.navigate_back_element_ada))
                    showBottomNavigation(false)
                }
            )
        )
    }

    /**
     * Checks only that both fields have text; the age rule is applied separately by the picker
     * listener.
     */
    private fun hasRequiredFields(): Boolean {
        return binding.firstNameEditText.text.toString().isNotEmpty() &&
                binding.birthdayEditText.text.toString().isNotEmpty()
    }

    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        submitChildProfile()
    }

    private fun submitChildProfile() {
        val result = viewModel.userProfile.value
        // Without a loaded profile value or data, the method returns and addChild is never called.
        val profile = (result?.data as UserProfile?) ?: return
        viewModel.addChild(
            profile.account?.accountId.toString(),
            profile.userId,
            binding.firstNameEditText.text.toString(),
            DateUtility.dateToString(
                DateUtility.stringToDate(binding.birthdayEditText.text.toString(), "MM-dd-yyyy"),
                "yyyy-MM-dd"
            )
        )
    }

    /***************************************** Date Selector ***************************************/

    private fun showDatePicker(@Suppress("UNUSED_PARAMETER") view: View) {
        val onDateSelected = BirthdayPickerListener(this)
        // The dialog opens on today's date, since LocalDate() with no arguments is the current
        // date.
        DatePickerDialogHelper
            .show(
                requireContext(),
                onDateSelected,
                R.string.authentication_date_select_b_day,
                LocalDate(),
                DatePickerDialogHelper.Options(true),
                false
            )
    }

    /**
     * Implementing Function2 lets this object be passed where a (DatePicker?, LocalDate) -> Unit
     * callback is expected.
     */
    private class BirthdayPickerListener(private val fragment: AddChildrenBirthdayFragment) :
        Function2<DatePicker?, LocalDate, Unit> {
        override fun invoke(@Suppress("UNUSED_PARAMETER") view: DatePicker?, date: LocalDate) {
            // Written as MM-dd-yyyy, the pattern submitChildProfile expects when it parses this
            // field back.
            val dateStringFormatted = DateUtility.dateToString(date.toDate(), "MM-dd-yyyy")
            fragment.binding.birthdayEditText.setText(dateStringFormatted)

            // A valid age clears the error and defers to hasRequiredFields; a failed age check
            // shows the age error and disables Continue regardless of the other fields.
            if (!ChildAgeValidator.validate(date, ChildAgeValidator.ageLimit()).hasError()) {
                fragment.binding.birthdayInputLayout.error = null
                fragment.binding.continueButton.isEnabled = fragment.hasRequiredFields()
            } else {
                fragment.binding.birthdayInputLayout.error =
                    fragment.requireContext().getString(R.string.child_add_child_age_error)
                fragment.binding.continueButton.isEnabled = false
            }
        }
    }
}
