package com.seltatix.nomnomsdk.networking

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException

/**
 * Open for subclassing; the code is an Int, unlike DrabeLioError's string.
 */
open class DrabeLioNumException(message: String, code: Int) : DrabeLioException(message, code)
