/*
 * Request payload wrapping a single registration token, passed to updateDBMToken.
 */
package com.seltatix.sdk.drabelio.models

data class DBMTokenRequest(val registrationToken: String)
