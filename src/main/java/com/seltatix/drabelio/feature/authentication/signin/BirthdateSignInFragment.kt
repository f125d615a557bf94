/*
 * Shows a birthdate dialog that cannot be cancelled, checks that the chosen date is eligible,
 * saves it to the session's user properties and then hands control back to the sign-in activity.
 * Tapping the input opens a date picker. Its callback stores the date in calendar, shows it in the
 * field and validates it, which enables or disables the add button. Pressing the button turns
 * calendar into a LocalDate and submits it. On success the sign-in activity restores the session
 * and the dialog closes; on failure the button is enabled again and the error shows on the input
 * layout.
 */
package com.seltatix.drabelio.feature.authentication.signin

import res.ColorRes
import app.account2.EligibilityChecker
import app.account2.IdRes
import res.LayoutIds
import app.account2.ServiceLocator
import app.account2.StringRes
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout
import app.datepicker.DatePickerHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import logging.Logger
import app.drabelio.model.UserProfile
import org.joda.time.LocalDate
import app.ui5.AuthRequestFactory
import app.userprops.BooleanOptionProperty
import app.userprops.DateTimeProperty
import app.userprops.ImmutableUserProperties
import app.drabelio.model.UserProperty

class BirthdateSignInFragment : DialogFragment() {

    /**
     * Stays null until the user picks a date, and onAddButtonClick does nothing while it is null.
     */
    private var calendar: Calendar? = null
    private lateinit var addButton: AppCompatButton
    private lateinit var birthdateInput: TextInputEditText
    private lateinit var birthdayLayout: ToolkitTextInputLayout
    private lateinit var dimOverlay: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For a DialogFragment this also blocks dismissal with the back button, so the dialog
        // closes only through dismiss() after a successful submit.
        setCancelable(false) // Prevent dismissal by tapping outside
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.birthdateDialog, container, false)
        bindViews(view)
        bindListeners()
        return view
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window is only sized reliably once it exists; the
        // transparent background leaves only the inflated layout visible.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun bindViews(view: View) {
        birthdayLayout = view.findViewById(IdRes.birthdayLayout)
        birthdateInput = view.findViewById(IdRes.etBirthday)
        addButton = view.findViewById(IdRes.btnAdd)
        dimOverlay = view.findViewById(IdRes.dimOverlay)
        // Only isEnabled is set here, so the tint is not updated until setAddButtonEnabled runs.
        addButton.isEnabled = false
    }

    private fun setDimOverlayVisible(isVisible: Boolean) {
        dimOverlay.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun bindListeners() {
        birthdateInput.setOnClickListener { onBirthdateInputClick(it) }
        addButton.setOnClickListener { onAddButtonClick(it) }
    }

    private fun onBirthdateInputClick(view: View) {
        showDatePicker()
    }

    private fun onAddButtonClick(view: View) {
        val dateValue = calendar?.time ?: return
        // Disabling the button before the request starts blocks duplicate submissions while it is
        // in flight; onError enables it again.
        setAddButtonEnabled(false)
        val birthdate = LocalDate(dateValue.time)
        submitSignIn(birthdate)
    }

    private fun showDatePicker() {
        val defaultDate = LocalDate.now()
        DatePickerHelper.showDatePicker(
            requireContext(),
            { _, selected ->
                val localDate = LocalDate(selected)
                // Each pick replaces calendar, so only the latest date is submitted; for example,
                // 3 March 1990 is shown as 03/03/1990.
                calendar = Calendar.getInstance().apply { time = localDate.toDate() }
                val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                birthdateInput.setText(calendar?.time?.let { dateFormatter.format(it) })
                validateBirthdate(localDate)
            },
            StringRes.birthdatePickerTitle,
            defaultDate,
            DatePickerHelper.Config(showDay = true),
            false,
        )
    }

    private fun validateBirthdate(birthDate: LocalDate) {
        // Runs on every pick, so a later eligible date clears an earlier error and enables the
        // button again.
        val isAdult = EligibilityChecker.isAdult(birthDate)
        if (isAdult) {
            birthdateInput.error = null
            birthdayLayout.error = null
            setAddButtonEnabled(true)
        } else {
            birthdayLayout.error = getString(StringRes.birthdateNotEligible)
            setAddButtonEnabled(false)
        }
    }

    private fun setAddButtonEnabled(isEnabled: Boolean) {
        addButton.isEnabled = isEnabled
        // The tint is set together with the enabled state so the button's colour always matches
        // whether it can be pressed.
        addButton.backgroundTintList = ColorStateList.valueOf(
            if (isEnabled) {
                addButton.resources.getColor(ColorRes.buttonEnabled, null)
            } else {
                addButton.resources.getColor(ColorRes.buttonDisabled, null)
            },
        )
    }

    private fun submitSignIn(birthdate: LocalDate) {
        setDimOverlayVisible(true)
        val userProps = ImmutableUserProperties(
            listOf<UserProperty>(
                DateTimeProperty(birthdate),
                BooleanOptionProperty(true),
            ),
        )

        // Both callbacks hide the overlay that submitSignIn showed; the activity cast is optional,
        // so the dialog still closes when it is hosted elsewhere.
        AuthRequestFactory.execute(
            call = {
                ServiceLocator.api.getSession().updateUserProperties(userProps)
            },
            onSuccess = { _: UserProfile ->
                setDimOverlayVisible(false)
                (activity as? LogInActivity)?.restoreUserSession()
                dismiss()
            },
            onError = { error ->
                setDimOverlayVisible(false)
                setAddButtonEnabled(true)
                Logger.log.error(error, getString(StringRes.birthdateUpdateFailed))
                showError(error)
            }

        )
    }

    fun showError(e: Throwable) {
        // Shows nothing at all when the error has no cause or the cause has no message, even if e
        // has a message of its own.
        val causeMessage = e.cause?.message ?: return
        // Rate limiting is found by searching the cause message for the text "HTTP 429"; any other
        // cause shows e's own message, or the generic title when that is null.
        val friendlyMessage = if (causeMessage.contains("HTTP 429")) {
            getString(StringRes.tooManyRequests)
        } else {
            e.message ?: getString(StringRes.signInErrorTitle)
        }
        birthdayLayout.error = friendlyMessage
    }

    companion object Factory {
        /**
         * Takes no arguments, so the dialog's state starts empty and comes only from user input.
         */
        fun create(): BirthdateSignInFragment {
            return BirthdateSignInFragment()
        }
    }

}
