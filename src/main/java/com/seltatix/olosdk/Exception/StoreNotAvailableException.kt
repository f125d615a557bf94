/*
 * An exception type, derived from DrabeLioException, that carries the affected Store to whoever
 * catches it.
 */
package com.seltatix.olosdk.Exception

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Store

class StoreNotAvailableException(val store: Store) : DrabeLioException()
