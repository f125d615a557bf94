/*
 * Runs Facebook sign-in for a host screen and reports the outcome to a FacebookAuthListener as
 * success, cancel or error. As a lifecycle observer it creates a CallbackManager and registers the
 * login callback on ON_CREATE, and on ON_DESTROY it unregisters it and cancels any pending profile
 * request. The host must forward activity results to onActivityResult, which passes them on to the
 * CallbackManager. signIn reuses a valid current token or starts a login, and a successful login
 * reaches proceedWithToken through FacebookLoginCallback. The config decides whether profile
 * fields are fetched before success and whether the SDK session survives it.
 */
package com.seltatix.drabelio.android.social.facebook

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import facebook.ActivityResultHandler
import facebook.FacebookAuthData
import facebook.FacebookAuthListener
import facebook.FacebookManagerConfig
import facebook.logInWithPermissions
import facebook.parseBirthday
import facebook.parseGender
import facebook.parseOptionalString
import host.Host
import timber.log.Timber
import org.json.JSONException

class FacebookAuthDelegate @JvmOverloads constructor(
    private val contextDelegate: Host,
    private val listener: FacebookAuthListener,
    private val config: FacebookManagerConfig = FacebookManagerConfig()
) : LifecycleObserver, ActivityResultHandler {
    /**
     * Stays null if the SDK was not initialized at ON_CREATE, and then onActivityResult returns
     * false for every result.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Only the latest request is held, so onDestroy can cancel at most one request still in
     * flight.
     */
    private var profileRequest: GraphRequestAsyncTask? = null


    /**
     * The CallbackManager routes a login result to the FacebookLoginCallback that onCreate
     * registered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Timber.d("onActivityResult($requestCode, $resultCode, $data) callbackManager = $callbackManager")
        return if (callbackManager != null) callbackManager!!.onActivityResult(
            requestCode,
            resultCode,
            data
        ) else false
    }

    override fun signIn() {
        Timber.d("signIn()")
        // Without an app id the SDK is not initialized (as in onCreate): the sign-in fails as an error.
        if (!FacebookSdk.isInitialized()) return notifyError(FacebookSdkNotInitializedException("Facebook SDK not initialized"))
        val accessToken = AccessToken.getCurrentAccessToken()
        // A usable token skips the login UI entirely and goes straight to success or the profile
        // request.
        if (isTokenValid(accessToken)) {
            proceedWithToken(accessToken!!)
        } else {
            Timber.d("signIn()..loginWithReadPermissions")
            // The outcome arrives later, through onActivityResult and FacebookLoginCallback, not
            // through this call.
            logInWithPermissions(contextDelegate, LoginManager.getInstance(), listOf(*READ_PERMISSIONS))
        }
    }

    private fun isTokenValid(accessToken: AccessToken?): Boolean {
        return accessToken != null && accessToken.token != null && accessToken.token.isNotEmpty() && !accessToken.isExpired
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Timber.d("onCreate()")
        if (FacebookSdk.isInitialized()) {
            callbackManager = com.facebook.CallbackManager.Factory.create()
            // The callback must be registered before the login activity returns, or its result
            // reaches no callback.
            LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.d("onDestroy()")
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().unregisterCallback(callbackManager)
            // Cancelling stops the listener from getting a success for a screen that is gone.
            if (profileRequest != null) profileRequest!!.cancel(true)
        }
    }

    /**
     * If the response object is null, every field except the token is null and success is still
     * reported. Only a JSONException from the parse helpers turns the response into an error.
     */
    private fun requestProfile(accessToken: AccessToken) {
        profileRequest = GraphRequest.newMeRequest(
            accessToken
        ) { jsonObject, _ ->
            try {
                notifySuccess(
                    FacebookAuthData(
                        accessToken.token,
                        if (jsonObject != null) parseOptionalString(jsonObject, "email") else null,
                        if (jsonObject != null) parseBirthday(jsonObject, "birthday") else null,
                        if (jsonObject != null) parseGender(jsonObject, "gender") else null,
                        if (jsonObject != null) parseOptionalString(jsonObject, "first_name") else null,
                        if (jsonObject != null) parseOptionalString(jsonObject, "last_name") else null,
                        if (jsonObject != null) parseOptionalString(jsonObject, "id") else null
                    )
                )
            } catch (e: JSONException) {
                notifyError(e)
            }
        }
            .also {
                val params = Bundle()
                // Only these fields are asked for. A field the account does not share is left to
                // the parse helpers to handle.
                params.putString("fields", "id,first_name,last_name,email,gender,birthday")
                it.parameters = params
            }
            .executeAsync()
    }


    private fun notifyCancel() {
        Timber.d("notifyCancel()")
        listener.onCanceled()
    }

    private fun notifyError(error: Throwable) {
        Timber.e(error, "notifyError($error)")
        listener.onError(error)
    }

    private fun notifySuccess(facebookAuthData: FacebookAuthData) {
        Timber.d("notifySuccess($facebookAuthData)")
        // The listener runs before any logout, so it receives the token while the session still
        // exists.
        listener.onSuccess(facebookAuthData)

        // Without keepLoggedIn the SDK session is dropped after every success, so the next
        // signIn call goes to login again.
        if (!config.keepLoggedIn) LoginManager.getInstance().logOut()
    }

    private fun proceedWithToken(accessToken: AccessToken) {
        Timber.d("proceedWithToken($accessToken)")

        // With loadUserInfo off, FacebookAuthData carries only the token string.
        if (config.loadUserInfo) {
            requestProfile(accessToken)
        } else {
            notifySuccess(FacebookAuthData(accessToken.token))
        }
    }


    /**
     * An inner class, so it reaches config and the notify methods of the delegate that registered
     * it.
     */
    private inner class FacebookLoginCallback : FacebookCallback<LoginResult> {

        override fun onError(error: FacebookException) {
            notifyError(error)
            // With keepLoggedIn set, a failed login still drops a valid stored token, so the next
            // signIn starts a fresh login instead of reusing it.
            if (config.keepLoggedIn && isTokenValid(AccessToken.getCurrentAccessToken())) {
                LoginManager.getInstance().logOut()
            }
        }

        override fun onSuccess(loginResult: LoginResult) {
            proceedWithToken(loginResult.accessToken)
        }

        override fun onCancel() {
            notifyCancel()
        }
    }

    companion object {
        /**
         * Spread into a list for logInWithPermissions; both are read permissions, matching the
         * fields the profile request asks for.
         */
        private val READ_PERMISSIONS = arrayOf("public_profile", "email")
    }
}
