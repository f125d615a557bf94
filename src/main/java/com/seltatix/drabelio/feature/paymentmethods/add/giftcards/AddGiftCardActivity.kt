/*
 * Lets the user enter a gift card number and PIN and hands them to AddGiftCardPresenter,
 * implementing GiftCardView for its callbacks. onCreate inflates the binding before setUpViews
 * creates the presenter. onStart attaches the view and onStop detaches it, so callbacks reach the
 * screen only while it is started. On success the added card is returned to the caller as an
 * activity result and the screen finishes.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.account.UserSession
import app.drabelio.payment.GiftCardPaymentRepository
import app.drabelio.payment.PaymentMethod
import app.payment.model.AddGiftCardPaymentMethod
import app.payment3.AddPaymentMethodResult
import app.dialog.LottieLoadingDialog
import app.ui5.DialogUtils
import app.viewmodel.R
import javax.inject.Inject
import logging.Logger
import views.binding.ScrollFormBinding

class AddGiftCardActivity : HiltAddGiftCardActivity(), GiftCardView {

    @Inject
    lateinit var userRepository: UserSession

    @Inject
    lateinit var giftCardRepository: GiftCardPaymentRepository

    private lateinit var binding: ScrollFormBinding

    /**
     * Created in setUpViews during onCreate, so it exists by the time onStart attaches the view.
     */
    private lateinit var presenter: AddGiftCardPresenter

    private fun setUpViews() {
        presenter = AddGiftCardPresenter(giftCardRepository)
        binding.submitButton.setOnClickListener { submitCard() }
        // Only signed-in users see the remember option; submitCard still reads its checked state
        // either way.
        binding.rememberCheckBox.visibility = if (userRepository.isSignedIn()) { View.VISIBLE } else { View.GONE }
        binding.firstInput.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) { updateSubmitState() }
        })
        binding.secondInput.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) { updateSubmitState() }
        })
        // Run once at setup so the button starts disabled while both fields are empty.
        updateSubmitState()
    }

    private fun submitCard() {
        val cardNumber = binding.firstInput.text.toString()
        val pin = binding.secondInput.text.toString()
        val remember = binding.rememberCheckBox.isChecked
        // The values are sent untrimmed, although updateSubmitState trims them to decide whether
        // the button is enabled.
        val paymentMethod = AddGiftCardPaymentMethod(cardNumber, pin, true, remember)
        presenter.submit(paymentMethod)
    }

    private fun updateSubmitState() {
        val cardNumber: String = binding.firstInput.text.toString().trim()
        val pin: String = binding.secondInput.text.toString().trim()
        // Example: a PIN of "  " trims to empty, so the button stays disabled even though the
        // field has text.
        binding.submitButton.isEnabled = cardNumber.isNotEmpty() && pin.isNotEmpty()
    }

    private fun setUpContent() {
        setToolbarTitle(getString(R.string.add_gift_card_title))
        initToolbar()
        val string: String = getString(R.string.pm_x_close_element_ada)
        val title: CharSequence? = getTitle()
        // Fills the placeholder in the close-button tooltip string with the activity title.
        setNavigationTooltip(java.lang.String.format(string, title))
        binding.submitButton.text = getString(R.string.add_gift_card_button)
    }

    override fun showInvalidCardNumber() {
        binding.firstInputLayout.error = getString(R.string.invalid_gift_card_number)
    }

    override fun clearErrors() {
        binding.firstInputLayout.error = null
        binding.secondInputLayout.error = null
    }

    override fun showInvalidPin() {
        binding.secondInputLayout.error = getString(R.string.invalid_gift_card_pin)
    }

    override fun showCardAdded(card: PaymentMethod) {
        Logger.log.debug("closeViewWithResult($card)")
        // The loading dialog is dismissed before the result is set and the screen finishes.
        hideLoading()
        val intent = Intent()
        // The caller reads the added card from the returned intent under this key.
        intent.putExtra("AddPaymentMethodResult",  AddPaymentMethodResult(card))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showError(throwable: Throwable) {
        Logger.log.debug("showErrorDialog($throwable)", throwable)
        DialogUtils.createMessageDialog(this, throwable.message)
    }

    override fun showLoading() {
        LottieLoadingDialog.showLoading(this, getString(R.string.add_gift_card_loading))
    }

    override fun hideLoading() {
        LottieLoadingDialog.dismissLoading()
    }

    override fun shouldShowNavigation(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be inflated first, because both setup steps use its views.
        setUpContent()
        setUpViews()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.cancel()
    }

    override fun onStop() {
        super.onStop()
        // After this, presenter callbacks no longer reach this activity's views until the next
        // onStart.
        presenter.detachView()
    }


    companion object IntentFactory {
        /**
         * Builds the launch intent for this screen; a successful add comes back through setResult
         * in showCardAdded.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AddGiftCardActivity::class.java)
        }
    }
}
