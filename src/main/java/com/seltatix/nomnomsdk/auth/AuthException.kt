/*
 * Auth failure with an optional numeric code; the secondary constructor leaves the code null.
 */
package com.seltatix.nomnomsdk.auth

class AuthException(
    private val code: Int? = null,
    message: String? = "",
    cause: Throwable? = null
) : Throwable(message, cause) {
    constructor(message: String? = "", cause: Throwable? = null) : this(null, message, cause)
}
