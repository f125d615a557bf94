/*
 * Creates the network and auth objects. Three Retrofit interfaces are built the same way against
 * one host, client and Gson. Two token stores are each built from a Context. The auth service
 * combines the profile API, both stores, an error mapper and the loyalty user storage. Each create
 * call builds a fresh Retrofit, so calling one twice yields two separate service objects.
 */
package app.di2

import android.content.Context
import app.galberia.config.PunchUserStorage
import app.json.GsonProvider
import com.google.gson.Gson
import com.seltatix.apps.stock.views.profile.user.ChangePasswordApi
import com.seltatix.nomnomsdk.auth.AuthCallback
import com.seltatix.nomnomsdk.auth.DrabeLioAuthService
import com.seltatix.nomnomsdk.auth.TokenStorage
import com.seltatix.nomnomsdk.auth.UserTokenStorage
import okhttp3.OkHttpClient
import app.network.NetworkErrorMapper
import app.network.ProfileApi as DrabeLioAuthenticationApi
import app.network.RefreshApi as DrabeLioRefreshApi
import retrofit2.Retrofit
import app.net.gson.GsonConverterFactory

class NetworkApiModule {
    fun provideGson(): Gson = GsonProvider.gson

    fun createAuthenticationApi(
        httpClient: OkHttpClient,
        drabeLioHost: String,
        gson: Gson,
    ): DrabeLioAuthenticationApi {
        // Retrofit's baseUrl throws IllegalArgumentException if drabeLioHost has a path that does
        // not end in '/'.
        val retrofitClient = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(drabeLioHost)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofitClient.create(DrabeLioAuthenticationApi::class.java)
    }


    fun createTokenRefreshApi(
        httpClient: OkHttpClient,
        drabeLioHost: String,
        gson: Gson,
    ): DrabeLioRefreshApi {
        // Same setup as createAuthenticationApi, including the rule that a host with a path must
        // end in '/'; only the interface passed to create differs.
        val retrofitClient = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(drabeLioHost)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofitClient.create(DrabeLioRefreshApi::class.java)
    }

    fun createChangePasswordApi(
        httpClient: OkHttpClient,
        drabeLioHost: String,
        gson: Gson,
    ): ChangePasswordApi {
        // A third independent Retrofit instance for the password-change endpoint; it shares
        // nothing with the other two but the arguments.
        val retrofitClient = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(drabeLioHost)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofitClient.create(ChangePasswordApi::class.java)
    }

    fun createTokenStorage(context: Context): TokenStorage {
        return TokenStorage(context)
    }

    fun createUserTokenStorage(context: Context): UserTokenStorage {
        return UserTokenStorage(context)
    }

    fun createDrabeLioAuthenticator(
        drabeLioAuthenticationApi: DrabeLioAuthenticationApi,
        tokenStorage: TokenStorage,
        userTokenStorage: UserTokenStorage,
        drabeLioErrorHandler: NetworkErrorMapper,
        loyaltyUserStorage: PunchUserStorage,
    ): DrabeLioAuthService {
        // The loyalty SDK's user storage receives the signed-in user's token through
        // mandatoryActionUponAuthorization, and is cleared when the app's token is (sign-out).
        tokenStorage.observe().subscribe { if (it.token.isEmpty()) loyaltyUserStorage.clear() }
        // The cast to AuthCallback is checked at run time and throws ClassCastException if the
        // given PunchUserStorage does not implement AuthCallback. The same tokenStorage observed
        // above is handed to the service, so tokens it clears are the ones the subscription sees.
        return DrabeLioAuthService(
            drabeLioAuthenticationApi = drabeLioAuthenticationApi,
            tokenStorage = tokenStorage,
            userStorage = userTokenStorage,
            mandatoryActionUponAuthorization = loyaltyUserStorage as AuthCallback,
            drabeLioErrorHandler = drabeLioErrorHandler,
        )
    }


}
