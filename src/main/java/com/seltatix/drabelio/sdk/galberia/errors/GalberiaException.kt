package com.seltatix.drabelio.sdk.galberia.errors

/**
 * Base for Galberia errors; message and cause are both required and non-null.
 */
open class GalberiaException(message: String, cause: Throwable) : Exception(message, cause)
