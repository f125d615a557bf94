/*
 * HTTP error with a detail list; its message is the first detail's message, else "Unknown error".
 */
package com.seltatix.drabelio.sdk.galberia.errors

import galberia.ErrorDetail

open class GalberiaHttpException(
    code: Int,
    val errors: List<ErrorDetail>,
    cause: Throwable
) : GalberiaException(errors.firstOrNull()?.message ?: "Unknown error", cause) {
    private val statusCode: Int = code
}
