/*
 * Static checks on user input: phone numbers, emails, character classes and a minimum age from a
 * birth date. Patterns are compiled once and reused, and the age check chains a private
 * calculation.
 */
package app.ui5

import android.text.TextUtils
import android.util.Patterns
import java.util.Calendar
import java.util.regex.Pattern

object Validators {
  private val uppercasePattern = Pattern.compile("[A-Z]")
  private val lowercasePattern = Pattern.compile("[a-z]")
  private val digitPattern = Pattern.compile("[0-9]")
  private val digitsPattern = Pattern.compile("[0-9]+")
  private val letterPattern = Pattern.compile("[a-zA-Z]")
  private val nonAlphanumericPattern = Pattern.compile("[^a-zA-Z0-9 ]")
  /**
   * Five digits, optionally followed by a hyphen and four digits, so "12345" and "12345-6789"
   * match but "1234" does not.
   */
  private val zipCodePattern: Pattern = Pattern.compile("^[0-9]{5}(?:-[0-9]{4})?$")

  @Deprecated(
    "This method has bugs and relies on the outdated and confusing Calendar class",
    ReplaceWith("isValidBirthday(dateofBirth: LocalDate, minAge: Int)")
  )
  @JvmStatic
  fun isValidBirthday(
    year: Int,
    month: Int,
    day: Int,
    minAge: Int,
  ): Boolean {
    // if the birthdate is nonsense, or too young, return false
    return isOldEnough(year, month, day, minAge)
  }

  @JvmStatic
  fun isValidPhoneNumber(number: String, numberLength: Int): Boolean {
    // Every run of non-digits is dropped first, so "(555) 123-4567" becomes "5551234567" before
    // the later checks run.
    val phoneNumber = removeWhitespace(Regex("[^\\d]+").replace(number, ""))
    // An empty result, a leading 1, or a failed PHONE match gives false. Otherwise the digit count
    // must equal numberLength, for example 10 for "5551234567".
    return phoneNumber
      .takeUnless(TextUtils::isEmpty)
      ?.takeUnless { it.startsWith("1") }
      ?.takeIf { Patterns.PHONE.matcher(it).matches() }
      ?.trim { it <= ' ' }
      ?.length
      ?.let { it == numberLength }
      ?: false
  }

  @JvmStatic
  fun isValidEmail(target: String?): Boolean {
    return target?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false
  }

  @JvmStatic
  fun containsWordCharacter(string: String): Boolean {
    return string.matches(".*\\w.*".toRegex())
  }

  @JvmStatic
  fun containsUppercase(text: String) = uppercasePattern.matcher(text).find()
  @JvmStatic
  fun containsLowercase(text: String) = lowercasePattern.matcher(text).find()
  @JvmStatic
  fun containsDigit(text: String) = digitPattern.matcher(text).find()

  private fun isOldEnough(
    year: Int,
    month: Int,
    day: Int,
    minAge: Int,
  ): Boolean {
    val age = calculateAge(year, month, day)
    // A future date yields -1, so the first test rejects it even when minAge is zero or negative.
    return age >= 0 && age >= minAge
  }

  @JvmStatic
  fun removeWhitespace(string: String?): String = string?.replace("\\s+".toRegex(), "") ?: ""

  // Whole years between the given date and today, or -1 if the date lies in the future
  private fun calculateAge(year: Int, month: Int, day: Int): Int {
    val now = Calendar.getInstance()
    val dob = Calendar.getInstance()
    // This calls Calendar.set(year, month, date), where month is zero-based. The hour and minute
    // stay those of now, so a birth date of today is never after now.
    dob[year, month] = day
    if (dob.after(now)) {
      return -1
    }
    // If the birthday has not yet come this year, one is taken off. For a birth date of 10 March
    // 2000 checked on 9 March 2024, that gives 24 - 1 = 23.
    var age: Int = now[Calendar.YEAR] - dob[Calendar.YEAR]
    if (dob[Calendar.MONTH] > now[Calendar.MONTH] ||
      dob[Calendar.MONTH] == now[Calendar.MONTH] &&
      dob[Calendar.DAY_OF_MONTH] > now[Calendar.DAY_OF_MONTH]
    ) {
      age--
    }
    return age
  }
}
