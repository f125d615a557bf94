/*
 * Function type receiving a token and a user; the nested object ignores both.
 */
package com.seltatix.nomnomsdk.auth

interface AuthCallback : (String, DrabeLioUser) -> Unit {
    object NoOpAuthCallback : AuthCallback {
        override fun invoke(token: String, user: DrabeLioUser) {
            // Do nothing
        }
    }
}
