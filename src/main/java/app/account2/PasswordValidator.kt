/*
 * Checks a password against a fixed sequence of rules and returns the first failure found, or
 * success. The minimum length comes from ServiceLocator, and the case and digit checks come from
 * Validators. The special-character check is local.
 */
package app.account2

import android.text.TextUtils
import app.auth.method.ErrorDescriptionMissingDigit
import app.auth.method.ErrorDescriptionMissingLowercase
import app.auth.method.ErrorDescriptionMissingSpecialCharacter
import app.auth.method.TooShortErrorDescription
import app.auth.method.ErrorDescriptionMissingUppercase
import app.auth.method.ValidationResult
import app.ui5.Validators
import app.userprops.StringKeyProperty

object PasswordValidator {

    /**
     * The backslash only escapes the dollar sign in the Kotlin string, so a literal dollar counts
     * as special and the backslash does not.
     */
    private const val specialCharacters = "#?!@\$%^&*-"

    /**
     * Returns as soon as any listed character occurs in the text, so an empty text returns false.
     */
    private fun containsSpecialCharacter(text: String): Boolean {
        for (i in specialCharacters.indices) {
            if (text.contains(specialCharacters[i])) {
                return true
            }
        }
        return false
    }

    fun validatePassword(password: String): ValidationResult<StringKeyProperty> {
        // Order decides which error is reported. For example, "abc" with a minimum length above 3
        // fails as too short, and its missing uppercase letter is never mentioned.
        when {
            // An empty password reports the same too-short description as the length rule.
            TextUtils.isEmpty(password) -> return ValidationResult.failure(StringKeyProperty::class, TooShortErrorDescription)
            // Reading the api before ServiceLocator.initialize has run throws, because its backing
            // field is lateinit.
            password.length < ServiceLocator.api.getMetrics().minPasswordLength() -> return ValidationResult.failure(StringKeyProperty::class, TooShortErrorDescription)
            !Validators.containsLowercase(password) -> return ValidationResult.failure(StringKeyProperty::class, ErrorDescriptionMissingLowercase)
            !Validators.containsUppercase(password) -> return ValidationResult.failure(StringKeyProperty::class, ErrorDescriptionMissingUppercase)
            !containsSpecialCharacter(password) -> return ValidationResult.failure(StringKeyProperty::class, ErrorDescriptionMissingSpecialCharacter)
            !Validators.containsDigit(password) -> return ValidationResult.failure(StringKeyProperty::class, ErrorDescriptionMissingDigit)
            else -> return ValidationResult.success()
        }

    }
}
