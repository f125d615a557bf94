/*
 * Signs the user in with Google and turns the account into a GoogleAuthData with an OAuth token,
 * email and names, delivered through onLoginComplete, while failures go to onError. ON_CREATE
 * builds the sign-in client, and signIn either reuses the last signed-in account or starts the
 * sign-in activity under requestCode. The host must pass activity results to onActivityResult.
 * Both paths meet in validateAndComplete, which fetches the token on the IO dispatcher inside a
 * main-thread scope that ON_DESTROY cancels. Each reported success or error is followed by a
 * sign-out of the client.
 */
package com.seltatix.drabelio.android.social.google

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import googleauth.ActivityResultHandler
import googleauth.GoogleAccountFormatter
import googleauth.GoogleAuthData
import googleauth.GoogleAuthException
import host.Host
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

/**
 * requestCode is how onActivityResult recognises this delegate's result, so it must not clash with
 * other codes the host uses.
 */
class GoogleAuthDelegate(
    private val contextDelegate: Host,
    private val onLoginComplete: (GoogleAuthData) -> Unit,
    private val onError: (Throwable) -> Unit = {},
    private val requestCode: Int = 3001
) : LifecycleObserver, ActivityResultHandler {

    // Assigned in onCreate. signIn and the notify methods must not run before ON_CREATE, or
    // this access throws.
    private lateinit var googleSignInClient: GoogleSignInClient

    // Main dispatcher, so both callbacks run on the main thread after the IO switch. Once
    // onDestroy cancels it, later launches never run and signIn gives no result.
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // A failed sign-in surfaces here as an ApiException rather than as a null account.
            val account = completedTask.getResult(ApiException::class.java)

            if (account != null) {
                validateAndComplete(account)
            } else {
                notifyError(GoogleAuthException("Internal auth error."))
            }
        } catch (e: ApiException) {
            notifyError(e)
        }
    }


    // The default onError does nothing, so unless the caller supplies one, errors are only logged.
    private fun notifyError(throwable: Throwable) {
        Timber.e(throwable)
        onError.invoke(throwable)
        googleSignInClient.signOut()
    }

    private fun notifySignInSuccess(googleAuthData: GoogleAuthData) {
        Timber.d("onSignInSuccess($googleAuthData)")
        onLoginComplete.invoke(googleAuthData)
        googleSignInClient.signOut()
    }

    private fun validateAndComplete(account: GoogleSignInAccount) {
        Timber.d(
            "validateAndComplete(%s) userId = %s",
            GoogleAccountFormatter.describe(account), account.id
        )
        scope.launch {
            // The token lookup blocks, so it runs off the main thread.
            val token = try {
                withContext(Dispatchers.IO) {
                    fetchAuthToken(contextDelegate.context, account)
                }
            } catch (e: IOException) {
                notifyError(e)
                return@launch
            } catch (e: com.google.android.gms.auth.GoogleAuthException) {
                notifyError(e)
                return@launch
            }

            // For example, an empty token gives the message "Token is null or empty ()." and no
            // success is reported.
            if (token.isNullOrEmpty()) {
                notifyError(GoogleAuthException("Token is null or empty (" + token + ")."))
            } else {
                notifySignInSuccess(
                    GoogleAuthData(
                        token,
                        account.email,
                        account.givenName,
                        account.familyName
                    )
                )
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // For example, with the default code 3001 a result under 3001 is consumed and true is
        // returned, while any other code is left untouched and false is returned.
        if (requestCode == this.requestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
        return requestCode == this.requestCode
    }

    override fun signIn() {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(contextDelegate.context)
        if (lastSignedInAccount != null) {
            // User is already signed in.
            // Recall onSignInSuccess
            validateAndComplete(lastSignedInAccount)
        } else {
            val signInIntent = googleSignInClient.signInIntent
            contextDelegate.startActivityForResult(signInIntent, requestCode)
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestProfile()
            .requestEmail()
            .build()

        // signIn and the notify methods depend on this assignment having happened.
        googleSignInClient = GoogleSignIn.getClient(contextDelegate.context, gso)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        scope.cancel()
    }

    companion object {

        /**
         * getToken blocks and throws IOException or the Play services GoogleAuthException; the
         * caller catches both. The scope string asks for a token covering email and profile
         * access.
         */
        private fun fetchAuthToken(context: Context, account: GoogleSignInAccount): String? {
            return GoogleAuthUtil.getToken(
                context, account.account,
                "oauth2:email profile"
            )
        }

    }

}
