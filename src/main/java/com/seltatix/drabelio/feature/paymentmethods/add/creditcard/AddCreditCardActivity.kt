/*
 * Runs a credit card entry form that shows its extra address section only when the "AVS" boolean
 * extra is true. newIntent writes that extra and isAvsRequired reads it back. onCreate inflates
 * the binding, applies the flag, then observes three view model streams: one toggles the remember
 * checkbox, one maps form errors onto input layouts, and one delivers the finished card. On
 * submit, the field text goes to the view model, and a returned card is sent back to the caller as
 * the activity result.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import views.binding.FormLayoutBinding
import app.ui4.RecyclerBottomSheet
import bottomsheet.RecyclerSheetConfig
import app.drabelio.payment.PaymentCard
import app.payment3.AddPaymentMethodResult
import res.ArrayRes
import res.SheetRes
import app.account2.StringRes
import app.ui3.ActivityUtils
import app.ui3.ViewUtils
import app.ui5.CardNumberWatcher
import app.ui5.DateInputWatcher

/**
 * Activity that collects credit card details (and the billing address when AVS is required)
 * and returns the added card as its result.
 */
class AddCreditCardActivity: HiltAddCreditCardActivity() {

	/**
	 * Assigned first in onCreate; every later method reads views through it, so none may run
	 * before inflation.
	 */
	private lateinit var binding: FormLayoutBinding
	private val viewModel: AddCreditCardViewModel by viewModels()
	/**
	 * Cached in onCreate and used by onSubmitClicked to choose between the four-field and
	 * seven-field update calls.
	 */
	private var avsRequired: Boolean = false
	companion object {
		/**
		 * The "AVS" key must match the one isAvsRequired reads, or the flag silently reads as
		 * false.
		 */
		@JvmStatic
		fun newIntent(context: Context, isAVSRequired: Boolean): Intent {
			val intent = Intent(context, AddCreditCardActivity::class.java)
			val bundle = Bundle()
			bundle.putBoolean("AVS",isAVSRequired)
			intent.putExtras(bundle)
			return intent
		}
	}


	/**
	 * Fills the close-button format string with the card name string.
	 */
	override fun getNavigationDescription() = getString(StringRes.PM_X_CLOSE_ELEMENT_ADA).format(getString(StringRes.PM_CARD_NAME))
	override fun shouldShowNavigation(): Boolean {
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = FormLayoutBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setToolbarTitle(getString(StringRes.PM_ADD_CREDIT_CARD_TITLE))
		initToolbar()
		avsRequired = isAvsRequired()
		updateAvsVisibility()
		viewModel.setAvsRequired(avsRequired)
		viewModel.getSaveAllowed().observe(this) { canSaveLater ->
			binding.rememberCheckBox.visibility = when (canSaveLater) {
				true -> View.VISIBLE
				false -> View.GONE
			}
		}
		viewModel.getResult().observe(this){ paymentCard ->
			finishWithCreditCard(paymentCard)
		}
		// Each error subtype names one field; its layout gets the message and takes focus, and an
		// unlisted subtype throws, so a new CardFormError type needs its own branch here.
		viewModel.getErrors().observe(this) { formError ->
			when (formError) {
				is CardFormError.CardNumberError -> {
					binding.run {
						secondInputLayout.error = getString(formError.getMessageResId())
						secondInputLayout.requestFocus()
					}
				}
				is CardFormError.ExpiryError -> {
					binding.run {
						fifthInputLayout.error = getString(formError.getMessageResId())
						fifthInputLayout.requestFocus()
					}
				}
				is CardFormError.CvvError -> {
					binding.run {
						fourthInputLayout.error = getString(formError.getMessageResId())
						fourthInputLayout.requestFocus()
					}
				}
				is CardFormError.ZipError -> {
					binding.run {
						seventhInputLayout.error = getString(formError.getMessageResId())
						seventhInputLayout.requestFocus()
					}
				}
				is CardFormError.AddressError -> {
					binding.run {
						firstInputLayout.error = getString(formError.getMessageResId())
						firstInputLayout.requestFocus()
					}
				}
				is CardFormError.CityError -> {
					binding.run {
						thirdInputLayout.error = getString(formError.getMessageResId())
						thirdInputLayout.requestFocus()
					}
				}
				is CardFormError.StateError -> {
					binding.run {
						sixthInputLayout.error = getString(formError.getMessageResId())
						sixthInputLayout.requestFocus()
					}
				}
				else -> throw IllegalStateException("Unknown Exception: $formError")
			}
		}
		setUpListeners()
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun setUpListeners() {
		binding.fifthInput.addTextChangedListener(DateInputWatcher(binding.fifthInput))
		binding.secondInput.addTextChangedListener(CardNumberWatcher(binding.secondInput))

		binding.submitButton.setOnClickListener {
			onSubmitClicked()
		}
		// Loaded once and reused by every touch on the state field.
		val states = resources.getStringArray(ArrayRes.PM_USA_STATES)
		// The listener returns true for every event, consuming the field's own touch handling so
		// the state is picked from the sheet.
		binding.sixthInput.setOnTouchListener { _, event ->
			onStateTouched(states, event)
		}
	}

	private fun onSubmitClicked() {
		// Records the checkbox state before the details are handed over.
		viewModel.setSaveLater(binding.rememberCheckBox.isChecked)
		// Argument order matters: card number, zip, expiry and CVV come first; with AVS, address,
		// state and city follow, matching the fields the error handler targets.
		if(avsRequired){
			viewModel.updateCardAndAddress(binding.secondInput.text.toString(),
				binding.seventhInput.text.toString(),
				binding.fifthInput.text.toString(),
				binding.fourthInput.text.toString(),
				binding.firstInput.text.toString(),
				binding.sixthInput.text.toString(),
				binding.thirdInput.text.toString())
		}else{
			viewModel.updateCardDetails(
				binding.secondInput.text.toString(),
				binding.seventhInput.text.toString(),
				binding.fifthInput.text.toString(),
				binding.fourthInput.text.toString()
			)
		}
	}

	private fun isAvsRequired(): Boolean {
		val bundle = ActivityUtils.getExtrasOrEmpty(this)
		// getBoolean yields false when the key is absent, so an intent without the extra gets no
		// AVS section.
		return bundle.getBoolean("AVS")
	}

	private fun updateAvsVisibility() {
		// Reads the extra again rather than the cached field; both agree because the extras do not
		// change here.
		if(isAvsRequired()) {
			binding.formContainer.visibility = View.VISIBLE
		} else {
			binding.formContainer.visibility = View.GONE
		}
	}

	private fun onStateTouched(states: Array<String>, event: MotionEvent): Boolean {
		// Opens the sheet only on the finger lift, not on the press or moves.
		if (event.action == MotionEvent.ACTION_UP) {
			val sheetConfig = RecyclerSheetConfig(SheetRes.DEFAULT, states.toList())
			val bottomSheet = RecyclerBottomSheet(this, sheetConfig)
			// The callback is set before show and captures the sheet so it can dismiss it, then
			// writes the chosen state into the field.
			sheetConfig.onItemSelected = { state ->
				bottomSheet.dismiss()
				binding.sixthInput.setText(state)
			}
			bottomSheet.show()
		}
		return true
	}

	fun finishWithCreditCard(creditCard: PaymentCard) {
		ViewUtils.configureSoftInput(this)
		// The caller reads the card from this "AddPaymentMethodResult" extra, delivered with
		// RESULT_OK just before the activity finishes.
		val intent = Intent().also { data ->
			data.putExtra("AddPaymentMethodResult", AddPaymentMethodResult(creditCard))
		}
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

}
