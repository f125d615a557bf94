/*
 * Checked exception that keeps an integer code privately alongside its message and optional cause.
 */
package com.seltatix.apps.stock.managers.map

class MapboxGeocoderException(private val code: Int, message: String, throwable: Throwable?):
	Exception(message, throwable)
