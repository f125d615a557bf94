/*
 * Refresh endpoint takes the refresh token as its Authorization header and returns the raw
 * Response.
 */
package app.network

import app.drabelio.request.AuthToken
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshApi {
    @POST("profiles/refresh")
    suspend fun refreshToken(@Header("Authorization") refresh: String): Response<AuthToken?>
}
