/*
 * Shows the guest checkout form, validates its four fields and turns them into a User. The binding
 * is inflated once and every accessor reads from it: firstInput holds the email, secondInput the
 * first name, thirdInput the last name and fourthInput the phone. Text watchers are attached in
 * init, firstInvalidField runs the checks that show error messages, isValid runs the same checks
 * silently, and guestUser reads the current text. A listener set through setListener is stored on
 * the binding, and onCompleted forwards to it.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.redrobin.appstore.R
import com.seltatix.DrabeLioCoreSDK.Models.User
import com.seltatix.apps.stock.DrabeLioApplication
import app.databinding.CheckoutFormBinding

import app.account2.ServiceLocator
import app.ui5.CapitalizeTextWatcher
import app.ui5.Validators

class CheckoutGuestLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CheckoutCompletionListener {
    /**
     * Inflated with attachToParent true, so the form's views become children of this FrameLayout.
     */
    private val binding: CheckoutFormBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.row_checkout_guest,
            this,
            true
        )

    private fun validateEmail(): Boolean {
        val validEmail = Validators.isValidEmail(binding.firstInput.text.toString())
        if (!validEmail) {
            binding.firstInputLayout.error = DrabeLioApplication.appContext.getString(R.string.validateNeedEmail)
        }
        return validEmail
    }

    private fun validateFirstName(): Boolean {
        val valid = Validators.containsWordCharacter(binding.secondInput.text.toString())
        if (!valid) {
            binding.secondInputLayout.error = DrabeLioApplication.appContext.getString(R.string.validateNeedFirstName)
        }
        return valid
    }

    private fun validateLastName(): Boolean {
        val valid = Validators.containsWordCharacter(binding.thirdInput.text.toString())
        if (!valid) {
            binding.thirdInputLayout.error = DrabeLioApplication.appContext.getString(R.string.validateNeedLastName)
        }
        return valid
    }

    /**
     * Phone validity uses the phone number length from the metrics provider, read on each call.
     */
    private fun validatePhone(): Boolean {
        val valid = Validators.isValidPhoneNumber(
            binding.fourthInput.text.toString(),
            ServiceLocator.api.getMetrics().phoneNumberLength()
        )
        if (!valid) {
            binding.fourthInputLayout.error = DrabeLioApplication.appContext.getString(R.string.validateNeedPhone)
        }
        return valid
    }

    override fun onCompleted() {
        // The safe call makes this a no-op until setListener has stored a listener.
        binding.checkoutModel?.onResult()
    }

    // Runs every check so each invalid field shows its error; the topmost invalid field is returned.
    val firstInvalidField: View?
        get() {
            // Signed-in users skip guest validation entirely: null means there is nothing to fix
            // and no errors are set.
            val isSignedIn = ServiceLocator.api.getSession().isSignedIn()
            if (isSignedIn) {
                return null
            }
            // The checks run from phone up to first name, each overwriting view, so the last
            // failing check wins. For example, with phone and last name invalid, thirdInputLayout
            // is returned.
            var view: View? = null
            if (!validatePhone()) {
                view = binding.fourthInputLayout
            }
            if (!validateEmail()) {
                view = binding.firstInputLayout
            }
            if (!validateLastName()) {
                view = binding.thirdInputLayout
            }
            if (!validateFirstName()) {
                view = binding.secondInputLayout
            }
            return view
        }

    /**
     * Uses the same validators as firstInvalidField but sets no errors and ignores sign-in. &&
     * short-circuits, so the phone-length metric is only read once the other three fields pass.
     */
    val isValid: Boolean
        get() = Validators.containsWordCharacter(binding.secondInput.text.toString())
                && Validators.containsWordCharacter(binding.thirdInput.text.toString())
                && Validators.isValidEmail(binding.firstInput.text.toString())
                && Validators.isValidPhoneNumber(
                    binding.fourthInput.text.toString(),
                    ServiceLocator.api.getMetrics().phoneNumberLength()
                )

    /**
     * Builds a fresh User from the raw text on every access, without validating it.
     */
    val guestUser: User
        get() {
            val user = User()
            user.setFirstName(binding.secondInput.text.toString())
            user.setLastName(binding.thirdInput.text.toString())
            user.setEmailAddress(binding.firstInput.text.toString())
            user.setContactNumber(binding.fourthInput.text.toString())

            return user
        }

    val phoneNumberEdit: EditText
        get() = binding.fourthInput

    fun setListener(listener: CheckoutCallback) {
        // firstInvalidField does not use this value; onCompleted reads it.
        binding.checkoutModel = listener
    }

    /**
     * This runs after the binding initializer because Kotlin runs initializers in declaration
     * order, so all four inputs already exist here.
     */
    init {
        val edits = arrayOf(
            binding.fourthInput,
            binding.secondInput,
            binding.thirdInput,
            binding.firstInput
        )
        for (edit in edits) {
            // The identity check gives only the phone field the formatting watcher, and it is
            // added before that field's other watchers.
            if (edit === binding.fourthInput) {
                edit.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            }
            edit.addTextChangedListener(CapitalizeTextWatcher(edit))
            edit.addTextChangedListener(GuestFieldWatcher(this))
        }
    }
}
