/*
 * Stateless account checks: picks the sign-in method from stored attributes, tests a password for
 * non-emptiness, and tests whether a birth date is at least 18 years ago.
 */
package app.account2

import app.auth.method.AuthMethod
import app.drabelio.model.Attributes
import app.userprops.StringTextProperty
import org.joda.time.LocalDate
import org.joda.time.Years

object EligibilityChecker {

    @JvmStatic
    fun authMethodFor(userProperties: Attributes): AuthMethod {
        return if (userProperties.hasAttribute(StringTextProperty::class))
            AuthMethod.Facebook
        else
            AuthMethod.Email
    }

    @JvmStatic
    fun isNotEmpty(password: String) = password.length > 0

    fun isAdult(birthDate: LocalDate): Boolean {
        // Only whole years count, so a birth date 18 years ago today passes, while one a day later
        // does not.
        return Years.yearsBetween(birthDate, LocalDate.now()).years >= 18
    }
}
