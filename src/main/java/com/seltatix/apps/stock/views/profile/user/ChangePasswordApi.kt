/*
 * Retrofit endpoint that posts a ChangePasswordRequest to the profile change-password path and
 * returns only the HTTP response, with no body.
 */
package com.seltatix.apps.stock.views.profile.user

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChangePasswordApi {
    @POST("profiles/changepassword")
    suspend fun changePassword(@Body body: ChangePasswordRequest): Response<Unit>
}
