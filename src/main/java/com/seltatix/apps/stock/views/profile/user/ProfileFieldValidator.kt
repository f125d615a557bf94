/*
 * Checks profile form fields and returns a typed ValidationResult for each, where a failure
 * carries the property class and an error description such as TooShort or InvalidValue. First and
 * last names share one text rule, while email and birth date defer to Validators. The phone check
 * reads its required length from the service locator's metrics at call time and then rejects
 * numbers with certain leading digits. getPasswordErrorMessage turns a password error description
 * into a localized message, filling in the minimum length from the same metrics.
 */
package com.seltatix.apps.stock.views.profile.user

import android.content.Context
import android.text.TextUtils
import com.redrobin.appstore.R
import app.account2.ServiceLocator
import app.drabelio.model.UserProperty
import org.joda.time.LocalDate
import app.userprops.DateTimeProperty
import app.userprops.StringCodeProperty
import app.userprops.StringLabelProperty
import app.userprops.StringNameProperty
import app.userprops.StringValueProperty
import app.auth.method.ErrorDescriptionMissingDigit as DigitsRequired
import app.auth.method.ErrorDescription
import app.auth.method.InvalidErrorDescription as InvalidValue
import app.auth.method.ErrorDescriptionMissingLowercase as LowerCaseRequired
import app.auth.method.ErrorDescriptionMissingSpecialCharacter as SpecialCharacterRequired
import app.auth.method.TooShortErrorDescription as TooShort
import app.auth.method.ErrorDescriptionMissingUppercase as UpperCaseRequired
import app.auth.method.ValidationResult
import app.ui5.Validators
import kotlin.reflect.KClass

object ProfileFieldValidator {
	/**
	 * Leading characters that make an otherwise valid phone number fail with SilentPhoneCallback
	 * instead of InvalidValue.
	 */
	private val digits = listOf('0', '1')
	private val phoneNumberLength = 13
	val passwordMaxLength = 18

	private fun <T : UserProperty> validateText(name: String, clazz: KClass<T>): ValidationResult<T> {
		return if (TextUtils.isEmpty(name)) {
			ValidationResult.failure(clazz, TooShort)
		} else {
			// An empty name is TooShort; a non-empty one passes only if it has a word character
			// and no digit, so a name such as Ann2 fails with InvalidValue.
			if (Validators.containsWordCharacter(name) && !Validators.containsDigit(name)) {
				ValidationResult.success()
			} else {
				ValidationResult.failure(clazz, InvalidValue)
			}
		}
	}

	fun getPasswordErrorMessage(context: Context, errorDescription: ErrorDescription): String {
		// TooShort fetches the minimum password length from the metrics on each call; any
		// description not matched below falls back to a generic wrong-password message.
		return when (errorDescription) {
			is TooShort -> context.getString(R.string.authentication_invalid_password_min_length_long, ServiceLocator.api.getMetrics().minPasswordLength())
			is LowerCaseRequired -> context.getString(R.string.authentication_lower_case_required_description)
			is UpperCaseRequired -> context.getString(R.string.authentication_upper_case_required_description)
			is SpecialCharacterRequired -> context.getString(R.string.authentication_special_character_required_description)
			is DigitsRequired -> context.getString(R.string.authentication_digits_required_description)
			else -> context.getString(R.string.authentication_wrong_password_validation_description)
		}
	}

	/**
	 * The youngest age a child's birth date may give: any real date up to today is taken.
	 */
	fun ageLimit(): Int = 0

	fun validateDateOfBirth(value: LocalDate, age: Int): ValidationResult<DateTimeProperty> {
		// The date is split into year, month and day, and the age is passed unchanged to the
		// birthday check.
		return if (Validators.isValidBirthday(value.getYear(), value.getMonthOfYear(), value.getDayOfMonth(), age)) {
			ValidationResult.success()
		} else {
			ValidationResult.failure(DateTimeProperty::class, InvalidValue)
		}
	}

	fun validateEmail(value: String): ValidationResult<StringLabelProperty> {
		// An empty email reports TooShort, kept apart from a malformed one, which reports
		// InvalidValue.
		return if (TextUtils.isEmpty(value)) {
			ValidationResult.failure(StringLabelProperty::class, TooShort)
		} else {
			if (!Validators.isValidEmail(value)) {
				ValidationResult.failure(StringLabelProperty::class, InvalidValue)
			} else {
				ValidationResult.success()
			}
		}
	}

	/**
	 * First names fail under StringCodeProperty and last names under StringValueProperty, so
	 * callers can tell the two fields apart.
	 */
	fun validateFirstName(firstName: String): ValidationResult<StringCodeProperty> {
		return validateText(firstName, StringCodeProperty::class)
	}

	fun validateLastName(lastName: String): ValidationResult<StringValueProperty> {
		return validateText(lastName, StringValueProperty::class)
	}

	fun validatePhoneNumber(phoneNumber: String): ValidationResult<StringNameProperty> {
		return when {
			// Emptiness is checked first so that phoneNumber[0] further down cannot throw on an
			// empty string.
			phoneNumber.isEmpty() -> ValidationResult.failure(StringNameProperty::class, InvalidValue)
			!Validators.isValidPhoneNumber(phoneNumber, ServiceLocator.api.getMetrics().phoneNumberLength()) -> ValidationResult.failure(StringNameProperty::class, InvalidValue)
			// Reached only for numbers that already passed the length and format check; one
			// starting with 0 fails here with SilentPhoneCallback.
			digits.contains(phoneNumber[0]) -> ValidationResult.failure(StringNameProperty::class, SilentPhoneCallback)
			else -> ValidationResult.success()
		}
	}
}
