/*
 * Holds the nested error shapes a response may carry and flattens them into DrabeLioError values.
 */
package com.seltatix.nomnomsdk.networking

data class DrabeLioErrorWrapper(
    val message: String? = null,
    val code: Int? = null,
    val error: DrabeLioErrorWrapper? = null,
    val errors: Map<String, List<String>>? = null,
) {
    /**
     * Uses only the first source present: message, then the nested wrapper, then the map. For
     * example, message "x" with code 4 gives one error coded "4".
     */
    fun toErrorList(): List<DrabeLioError> {
        message?.let {
            return listOf(DrabeLioError(it, code?.toString() ?: ""))
        }

        error?.let {
            return it.toErrorList()
        }

        // Map keys are dropped, and each string becomes an error with an empty code.
        errors?.let { errorsMap ->
            return errorsMap.values.fold(mutableListOf<DrabeLioError>()) { acc, errors ->
                acc.addAll(errors.map { error ->
                    DrabeLioError(error)
                })
                acc
            }
        }
        return emptyList()
    }
}
