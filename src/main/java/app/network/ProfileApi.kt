/*
 * Declares the Retrofit profile endpoints as suspend calls. Those marked No-Authentication: true
 * are the sign-up, SSO, sign-in, password-reset and token-exchange calls that run without a
 * session. AuthInterceptor sees that marker, skips the bearer token and strips the header before
 * sending. The other calls carry the stored access token.
 */
package app.network

import app.drabelio.request.DrabeLioChangePasswordRequest
import app.drabelio.request.DrabeLioCreateUserRequest
import app.drabelio.request.DrabeLioGetOrCreateProfileRequest
import app.drabelio.request.DrabeLioSignInRequest
import app.drabelio.request.DrabeLioSignInResponse
import app.drabelio.request.DrabeLioUpdateUserRequest
import app.drabelio.request.ResetPasswordRequest
import app.drabelio.request.TokenExchangeRequest
import app.drabelio.request.TokenExchangeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface ProfileApi {
    @Headers("No-Authentication: true")
    @POST("profiles/sso")
    suspend fun getOrCreateProfile(@Body profileRequest: DrabeLioGetOrCreateProfileRequest?): DrabeLioSignInResponse

    @Headers("No-Authentication: true")
    @POST("profiles")
    suspend fun createProfile(@Body createUserRequest: DrabeLioCreateUserRequest?): DrabeLioSignInResponse

    @PUT("profiles")
    suspend fun updateProfile(@Body updateUserRequest: DrabeLioUpdateUserRequest?): DrabeLioSignInResponse

    @GET("profiles")
    suspend fun getProfile(): DrabeLioSignInResponse

    @Headers("No-Authentication: true")
    @POST("profiles/login")
    suspend fun signIn(@Body signInRequest: DrabeLioSignInRequest?): DrabeLioSignInResponse

    /**
     * Returns the raw Response, so a non-2xx status comes back inside it rather than being thrown
     * as an HttpException like the body-typed calls.
     */
    @POST("profiles/changepassword")
    suspend fun changePassword(@Body changePasswordRequest: DrabeLioChangePasswordRequest?): Response<Unit?>?

    @Headers("No-Authentication: true")
    @POST("profiles/resetpassword")
    suspend fun resetPassword(@Body passwordRequest: ResetPasswordRequest?)

    @Headers("No-Authentication: true")
    @POST("profiles/token-exchange")
    suspend fun exchangeToken(@Body tokenExchangeRequest: TokenExchangeRequest?): TokenExchangeResponse

    /**
     * Also returns the raw Response, so an error status must be read from it rather than caught.
     */
    @DELETE("profiles/logout")
    suspend fun logout(): Response<Unit?>?
}
