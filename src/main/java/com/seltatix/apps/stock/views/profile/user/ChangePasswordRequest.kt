/*
 * Request body holding the user's current password and the new one.
 */
package com.seltatix.apps.stock.views.profile.user

data class ChangePasswordRequest(
    val currentPassword: String, val newPassword: String
)
