/*
 * Unchecked exception whose cause-only constructor takes its message from the cause when one is
 * given.
 */
package com.seltatix.apps.stock.di

class CanNotObtainPushTokenException(message: String = "", cause: Exception? = null) : RuntimeException(message, cause) {
    constructor(cause: Exception? = null) : this(cause?.message ?: "", cause)
}
