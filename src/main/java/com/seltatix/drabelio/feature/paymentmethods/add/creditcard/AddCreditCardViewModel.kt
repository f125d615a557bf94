/*
 * Collects credit card form text, validates it and posts an AddCreditCardPaymentMethod to result
 * only when every check passes. Callers set the save-later and AVS flags first. Each update call
 * then stores the raw text and runs publishResult. That checks the card number, expiry, CVV and
 * zip in that order and stops at the first failure, so errors holds only the first failing field.
 * When AVS is required, address, state and city must also be non-empty before a BillingAddress is
 * attached.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.UserSession
import app.payment.model.AddCreditCardPaymentMethod
import app.payment.model.BillingAddress
import app.ui4.TextFormatter
import app.viewmodel.CardBrand
import app.viewmodel.CardValidator
import app.viewmodel.R
import java.util.Calendar
import logging.Logger

class AddCreditCardViewModel constructor(private val userRepository: UserSession) : ViewModel() {

    /**
     * Copied into the result as it stands when publishResult runs, so it must be set before the
     * update call that should carry it.
     */
    private var isSaveLater = false
    /**
     * When true, publishResult also requires non-empty address, state and city and attaches a
     * BillingAddress; when false the billing address is null.
     */
    private var isAvsRequired = false

    val result = MutableLiveData<AddCreditCardPaymentMethod>()
    /**
     * Computed once from the session's sign-in state at construction; later sign-in changes do not
     * update it.
     */
    val saveAllowed = MutableLiveData(isSaveAllowed())
    val errors = MutableLiveData<CardFormError>()
    private var cardNumber = ""
    private var zipCode = ""
    private var expiryDateText = ""
    private var cvvCode = ""
    private var address = ""
    private var state = ""
    private var city = ""
    private var cardHolderName = ""

    fun setSaveLater(isSaveLater: Boolean) {
        this.isSaveLater = isSaveLater
    }

    fun setAvsRequired(isAvsRequired: Boolean) {
        this.isAvsRequired = isAvsRequired
    }

    /**
     * Leaves any stored address, state and city untouched and publishes only if the form passes.
     */
    fun updateCardDetails(cardNumber: String, zipCode: String, expiryDate: String, cvvCode: String) {
        this.cardNumber = cardNumber
        this.zipCode = zipCode
        this.expiryDateText = expiryDate
        this.cvvCode = cvvCode
        publishResult()
    }

    /**
     * The address fields are checked only when AVS is required. Otherwise they are stored but
     * ignored.
     */
    fun updateCardAndAddress(cardNumber: String, zipCode: String, expiryDate: String, cvvCode: String,
                             address: String, state: String, city: String) {
        this.cardNumber = cardNumber
        this.zipCode = zipCode
        this.expiryDateText = expiryDate
        this.cvvCode = cvvCode
        this.address = address
        this.state = state
        this.city = city
        publishResult()
    }


    private fun isNumberValid(): Boolean {
        return CardValidator.isValidNumber(cardNumber)
    }

    private fun isCvvValid(): Boolean {
        val code = cvvCode.trim()
        val brand = CardValidator.detectBrand(cardNumber)

        // Unknown brands accept 3 or 4 digits, American Express needs 4, all others 3
        val numberDigitsRight = if (brand == CardBrand.Unknown) (code.length in 3..4) else if (brand==CardBrand.AmericanExpress) code.length==4 else code.length==3

       // The trimmed code must be all digits and have the brand's length, e.g. " 123 " trims to
       // "123", which passes for any brand other than American Express.
       return (CardValidator.isNumeric(code) && numberDigitsRight)
    }

    private fun isExpiryValid(): Boolean {
        val calendar = Calendar.getInstance()
        val month = getExpiryMonth()
        val year = getExpiryYear()
        // Parse failures give month 0, which fails the 1..12 range here; a year of 0 passes this
        // range but fails the comparison with the current year below.
        if ((month !in 1..12) || (year !in 0..9980)) return false
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1; a card expiring in the current month of the
        // current year still counts as valid.
        return (year > currentYear) || ((year == currentYear) && (month >= (calendar.get(Calendar.MONTH) + 1)))
    }

    private fun isFormValid(): Boolean {
        // && short-circuits, so once one check fails the later fields are not checked and post no
        // error.
        return checkCardNumber() && checkExpiry() && checkCvv() && checkZip()
    }

    private fun isZipValid(): Boolean {
        // Only the length is checked, so any 5 or 6 characters pass, digits or not.
        return zipCode.length == 5 || zipCode.length == 6
    }

    private fun checkCardNumber(): Boolean {
        // The number must pass CardValidator and its detected brand must be in
        // CardBrand.KnownBrands.
        val valid = isNumberValid() && isCardTypeSupported()
        if (!valid) {
            errors.value = CardFormError.CardNumberError(R.string.invalid_card_number)
        }
        return valid
    }

    private fun checkAddress():Boolean{
        // Empty text fails here; whitespace-only text passes because nothing is trimmed.
        if (address.length<=0) {
            errors.value = CardFormError.AddressError(R.string.invalid_address)
            return false
        }
        return true
    }
    private fun checkCity():Boolean{
        if (city.length<=0) {
            errors.value = CardFormError.CityError(R.string.invalid_city)
            return false
        }
        return true
    }
    private fun checkState():Boolean{
        if (state.length<=0) {
            errors.value = CardFormError.StateError(R.string.invalid_state)
            return false
        }
        return true
    }
    private fun checkCvv():Boolean{
        val valid = isCvvValid()
        if (!valid) {
            errors.value = CardFormError.CvvError(R.string.invalid_cvv)
        }
        return valid
    }
    private fun checkExpiry():Boolean{
        val valid = isExpiryValid()
        if (!valid) {
            errors.value = CardFormError.ExpiryError(R.string.invalid_expiry_date)
        }
        return valid
    }
    private fun checkZip():Boolean{
        val valid = isZipValid()
        if (!valid) {
            errors.value = CardFormError.ZipError(R.string.invalid_zip_code)
        }
        return valid
    }

    private fun publishResult() {
        // On failure result keeps its previous value; only errors changes.
        if (!isFormValid()) return
        val billingAddress: BillingAddress? = if (isAvsRequired) {
            // Address is checked before state and city; the first empty one posts its error and
            // stops publishing.
            if (!checkAddress()||!checkState()||!checkCity()) return
            BillingAddress(address, state, city)
        } else null
        // cvvCode is passed trimmed, matching the trim used during validation.
        result.value = AddCreditCardPaymentMethod(getCardNumberDigits(),
                getCardType(),
                getExpiryMonth(),
                getExpiryYear(),
                cvvCode.trim(),
                zipCode,
                cardHolderName,
                isSaveLater,
                billingAddress)
    }

    private fun getCardType(): CardBrand {
        return CardValidator.detectBrand(getCardNumberDigits())
    }

    private fun getCardNumberDigits(): String {
        // A null result from stripPhoneFormatting becomes an empty string.
        return TextFormatter.stripPhoneFormatting(cardNumber) ?: ""
    }

    private fun getExpiryMonth(): Int {
        return try {
            val expiryDateParts = expiryDateText.split("/")
            // "07/27" gives 7. Text with no slash parses whole, e.g. "0727" gives 727, which
            // isExpiryValid rejects. Non-numeric text throws, is logged and gives 0.
            expiryDateParts[0].toInt()
        } catch (e: Exception) {
            Logger.log.e(e)
            0
        }
    }

    private fun getExpiryYear(): Int {
        return try {
            val expiryDateParts = expiryDateText.split("/")
            // "07/27" gives 2027. Text with no slash has no second part, so the index throws and 0
            // is returned after logging.
            2000 + expiryDateParts[1].toInt()
        } catch (e: Exception) {
            Logger.log.e(e)
            0
        }
    }

    private fun isSaveAllowed(): Boolean {
        return userRepository.isSignedIn()
    }

    private fun isCardTypeSupported(): Boolean {
        return CardBrand.KnownBrands.contains(getCardType())
    }


    /**
     * These getters return the same objects as the public properties, typed as read-only LiveData
     * for observers.
     */
    fun getResult(): LiveData<AddCreditCardPaymentMethod> {
        return result
    }

    fun getErrors(): LiveData<CardFormError> {
        return errors
    }

    fun getSaveAllowed(): LiveData<Boolean> {
        return saveAllowed
    }

}
