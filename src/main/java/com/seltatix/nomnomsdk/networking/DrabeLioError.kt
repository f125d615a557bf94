/*
 * Error message plus a string code that defaults to empty.
 */
package com.seltatix.nomnomsdk.networking

data class DrabeLioError(
    val errorMessage: String,
    val errorCode: String = "",
)
