/*
 * Wraps an optional message and cause in an unchecked exception; passing only a cause leaves the
 * message null.
 */
package com.seltatix.drabelio.common

class ChainedException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    constructor(cause: Throwable) : this(
        null,
        cause
    ) {
    }
}
