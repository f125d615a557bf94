/*
 * Social sign-in providers, each paired with its lowercase name string.
 */
package com.seltatix.nomnomsdk.auth

enum class SocialProvider(val providerName: String) {
    Google("google"),
    Facebook("facebook"),
    Apple("apple")
}
