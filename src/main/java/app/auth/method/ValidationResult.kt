/*
 * Immutable result of validating user properties, built only through the success and failure
 * factories since the constructor is private, and merged pairwise with combine.
 */
package app.auth.method

import app.drabelio.model.UserProperty
import kotlin.jvm.JvmStatic
import kotlin.reflect.KClass

class ValidationResult<out T : UserProperty> private constructor(
    val isSuccess: Boolean,
    val errors: Map<KClass<out UserProperty>, ErrorDescription>
) {

    /**
     * Success requires both sides; maps merge by key with the argument winning, so failure(A,
     * TooShort).combine(failure(A, TooLong)) keeps only TooLong for A.
     */
    fun combine(validationResult: ValidationResult<UserProperty>): ValidationResult<UserProperty> {
        return ValidationResult(
            isSuccess = isSuccess && validationResult.isSuccess,
            errors = errors + validationResult.errors
        )
    }

    companion object {

        @JvmStatic
        fun <T : UserProperty> failure(error: KClass<T>, description: ErrorDescription): ValidationResult<T> {
            return ValidationResult(isSuccess = false, errors = mapOf(error to description))
        }

        @JvmStatic
        fun <T : UserProperty> success(): ValidationResult<T> {
            return ValidationResult(isSuccess = true, errors = emptyMap())
        }
    }
}
