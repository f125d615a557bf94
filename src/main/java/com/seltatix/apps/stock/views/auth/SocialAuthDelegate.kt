/*
 * Routes social sign-in to a Google or Facebook helper and funnels their results into one set of
 * success, error and cancel callbacks. Both helpers are created at construction and added as
 * observers on the host's lifecycle. Successful logins are turned into Attributes before they
 * reach onSuccess.
 */
package com.seltatix.apps.stock.views.auth

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import com.seltatix.drabelio.android.social.facebook.FacebookAuthDelegate
import com.seltatix.drabelio.android.social.google.GoogleAuthDelegate
import facebook.ActivityResultHandler as FacebookAuth
import facebook.FacebookAuthData
import facebook.FacebookAuthListener
import googleauth.ActivityResultHandler as GoogleAuth
import host.Host
import app.drabelio.model.Attributes
import social.AttributesFactory
import com.seltatix.nomnomsdk.auth.SocialProvider

class SocialAuthDelegate(
    private val contextDelegate: Host,
    val onSuccess: (Attributes) -> Unit,
    val onError: (Throwable) -> Unit,
    val onCancel: () -> Unit = {}
) : LifecycleObserver {

    private val googleAuthDelegate: GoogleAuth = GoogleAuthDelegate(
        contextDelegate,
        { googleAuthDataModel ->
            onSuccess(AttributesFactory.fromGoogle(googleAuthDataModel))
        },
        {
            onError(it)
        }
    ).apply {
        contextDelegate.lifecycleOwner.lifecycle.addObserver(this)
    }

    private val facebookAuthDelegate: FacebookAuth = FacebookAuthDelegate(
        contextDelegate,
        object : FacebookAuthListener {
            override fun onSuccess(facebookAuthData: FacebookAuthData) {
                // The qualified label is needed because this listener's own onSuccess would
                // otherwise shadow the delegate's callback.
                this@SocialAuthDelegate.onSuccess(AttributesFactory.fromFacebook(facebookAuthData))
            }

            override fun onCanceled() {
                this@SocialAuthDelegate.onCancel()
            }

            override fun onError(error: Throwable) {
                this@SocialAuthDelegate.onError(error)
            }
        }
    ).apply {
        contextDelegate.lifecycleOwner.lifecycle.addObserver(this)
    }

    fun signIn(authProvider: SocialProvider) {
        when (authProvider) {
            SocialProvider.Google -> googleAuthDelegate.signIn()
            SocialProvider.Facebook -> facebookAuthDelegate.signIn()
            SocialProvider.Apple -> TODO()
        }
    }

    // Returns true once a helper claims the result. Facebook is asked first, so Google only sees
    // results that Facebook declines; if Facebook returns true, Google's onActivityResult is never
    // called.
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when {
            facebookAuthDelegate.onActivityResult(requestCode, resultCode, data) -> {
                true
            }

            googleAuthDelegate.onActivityResult(requestCode, resultCode, data) -> {
                true
            }

            else -> false
        }
    }
}
