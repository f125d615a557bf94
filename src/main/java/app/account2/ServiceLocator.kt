/*
 * Holds the session provider, start-screen navigator and auth event tracker for the whole process.
 * initialize sets all three together, and the getters only read them back.
 */
package app.account2

import app.ui.auth.AuthEventTracker
import app.ui.auth.SessionProvider
import app.ui.auth.StartScreenNavigator

object ServiceLocator {


    private lateinit var _navigation: StartScreenNavigator

    private lateinit var _api: SessionProvider

    private lateinit var _analytics: AuthEventTracker


    @JvmStatic
    val analytics: AuthEventTracker
        get() = _analytics

    @JvmStatic
    val api: SessionProvider
        get() = _api

    @JvmStatic
    val navigation: StartScreenNavigator
        get() = _navigation

    @JvmStatic
    fun initialize(api: SessionProvider, navigation: StartScreenNavigator, analytics: AuthEventTracker) {
        _api = api
        _navigation = navigation
        _analytics = analytics
    }
}
