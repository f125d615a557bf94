/*
 * Server validation errors, each field name mapped to its messages; null when absent.
 */
package com.seltatix.apps.stock.views.profile.user

data class ChangePasswordErrorResponse(
    val errors: Map<String, List<String>>? = null
)
