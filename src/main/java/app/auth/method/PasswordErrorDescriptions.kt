package app.auth.method

/**
 * Password-rule failures reported by app.account2.PasswordValidator; stateless like the other
 * *ErrorDescription objects.
 */
object ErrorDescriptionMissingLowercase : ErrorDescription

object ErrorDescriptionMissingUppercase : ErrorDescription

object ErrorDescriptionMissingSpecialCharacter : ErrorDescription

object ErrorDescriptionMissingDigit : ErrorDescription
