/*
 * Shows the user's first name, last name and email in editable fields, and enables the save button
 * only while all three are non-blank. It also shows whether relations exist, the favorite store's
 * name and the counts of payment methods and addresses. onViewCreated wires the text watchers and
 * the logout button first, then subscribes each view model LiveData to a handler that writes
 * straight into the binding. The login/logout view model is shared with the activity, while the
 * user and profile view models belong to this fragment.
 */
package com.seltatix.apps.stock.views.profile

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.R
import app.databinding.AccountSettingsBinding
import com.seltatix.apps.stock.databinding.FragmentDashboardProfileBinding
import com.seltatix.drabelio.core.api.reactive.repository.Optional
import app.toolkit.dialog.ToolkitDialog
import app.drabelio.model.DeliveryAddress
import app.drabelio.model.UserProfile
import app.drabelio.payment.PaymentMethod
import app.salesforce.relation.UserRelation
import app.ui4.SimpleTextWatcher

class DashboardProfileFragment : Fragment(R.layout.fragment_dashboard_profile) {
    private val binding by viewBinding(FragmentDashboardProfileBinding::bind)
    /**
     * Scoped to the host activity, so logout state is shared with other fragments of the same
     * activity.
     */
    private val loginLogoutViewModel by activityViewModels<LoginLogoutViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val profileViewModel by viewModels<ProfileViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAccountSettings(binding.accountSettings)
        binding.logoutButton.setOnClickListener { loginLogoutViewModel.logout() }
        bindViewModels()
    }

    private fun setupAccountSettings(accountSettings: AccountSettingsBinding) {
        // Editing a field clears its error and re-checks the whole form
        accountSettings.firstNameEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                accountSettings.firstNameLayout.error = null
                validateInputs()
            }
        })
        accountSettings.lastNameEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                accountSettings.lastNameLayout.error = null
                validateInputs()
            }
        })
        accountSettings.emailEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                accountSettings.emailLayout.error = null
                validateInputs()
            }
        })
    }

    /**
     * Whitespace-only text counts as blank, so a first name of "  " keeps save disabled. Each of
     * the three watchers calls this, so the button always reflects all fields, not just the one
     * edited.
     */
    private fun validateInputs() {
        val accountSettings = binding.accountSettings
        binding.saveButton.isEnabled = accountSettings.firstNameEditText.text?.isNotBlank() == true &&
            accountSettings.lastNameEditText.text?.isNotBlank() == true &&
            accountSettings.emailEditText.text?.isNotBlank() == true
    }

    private fun bindViewModels() {
        userViewModel.user.observe(viewLifecycleOwner, ::onUserUpdated)
        // Each error message opens a dialog whose positive button only dismisses it.
        userViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            ToolkitDialog.show(requireContext(), message, onPositive = { it.dismiss() })
        }
        profileViewModel.relations.observe(viewLifecycleOwner, ::onRelationsReceived)
        profileViewModel.favoriteStore.observe(viewLifecycleOwner, ::onFavoriteStoreReceived)
        profileViewModel.paymentMethods.observe(viewLifecycleOwner, ::onPaymentMethodsUpdated)
        profileViewModel.addresses.observe(viewLifecycleOwner, ::onAddressesUpdated)
    }

    /**
     * The positive button dismisses the dialog, and onDismiss runs on any dismissal, whether from
     * the button or otherwise.
     */
    private fun showMessageDialog(message: String, onDismiss: () -> Unit) {
        ToolkitDialog.show(
            requireContext(),
            message,
            onPositive = { it.dismiss() },
            onDismiss = { onDismiss() },
        )
    }

    /**
     * An empty Optional gives a null profile, so all three fields are set to null text and save
     * turns off. Each setText fires that field's watcher, which clears its error and re-runs
     * validateInputs.
     */
    private fun onUserUpdated(user: Optional<out UserProfile>) {
        val profile = user.value
        val accountSettings = binding.accountSettings
        accountSettings.firstNameEditText.setText(profile?.firstName)
        accountSettings.lastNameEditText.setText(profile?.lastName)
        accountSettings.emailEditText.setText(profile?.email)
    }

    private fun onRelationsReceived(relations: List<UserRelation>) {
        // The group is hidden for an empty list and shown for one or more relations.
        binding.relationsGroup.isVisible = relations.isNotEmpty()
    }

    private fun onFavoriteStoreReceived(store: Store?) {
        // A null store leaves the name empty.
        binding.favoriteStoreName.text = store?.name
    }

    private fun onPaymentMethodsUpdated(paymentMethods: List<out PaymentMethod>) {
        // Only the number of methods is shown. For example, three saved methods display "3".
        binding.paymentMethodsCount.text = paymentMethods.size.toString()
    }

    private fun onAddressesUpdated(addresses: List<out DeliveryAddress>) {
        binding.addressesCount.text = addresses.size.toString()
    }
}
