/*
 * Decides which start screen to show and keeps the push registration token current on the server.
 * On construction it reads when the token was last sent from a private preferences file and checks
 * whether the remote-config interval, in days, has passed. If it has, it fetches the token, sends
 * it off the main thread and records the time only on success. loadScreenState publishes the
 * onboarding flag together with a comparison of a fixed app version against the remote latest
 * version. refreshUser publishes whether a birthday is on record, and reports true whenever the
 * answer is unknown.
 */
package com.seltatix.apps.stock.views.resolver

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.sdk.drabelio.api.DrabeLioExtensionsRepository
import com.seltatix.sdk.drabelio.models.DBMTokenRequest
import com.seltatix.stock.core.push.PushNotificationRepository
import app.config.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.database.migration.RealmExporter
import onboarding2.OnboardingPreferencesSource
import app.user.UserRepository
import app.order3.AppVersion
import java.util.concurrent.TimeUnit

class ScreenResolutionViewModel(
    private val userRepository: UserRepository,
    val preferencesRepository: OnboardingPreferencesSource,
    val remoteConfig: RemoteConfigRepository,
    val drabeLioExtensionsRepository: DrabeLioExtensionsRepository,
    val pushNotificationRepository: PushNotificationRepository,
) : ViewModel() {

    private val _screenState = MutableLiveData<ScreenResEvent>()
    val screenStateData: LiveData<ScreenResEvent> = _screenState

    /**
     * Within this class, only the last-token-sent timestamp is read and written here.
     */
    private val appPreferences =
        RealmExporter.appContext.getSharedPreferences("app_preference", Context.MODE_PRIVATE)

    private val _birthdayCaptured = MutableLiveData<Boolean>()
    val birthdayCaptured: LiveData<Boolean> get() = _birthdayCaptured

    init {
        // Runs once per view model instance, so the interval check happens each time the screen's
        // view model is created.
        refreshTokenIfDue()
    }

    private fun saveLastTokenSentTimestamp() {
        appPreferences.edit {
            putLong("last_token_sent_timestamp", System.currentTimeMillis())
        }
    }

    private fun refreshTokenIfDue() {
        // A value that cannot be parsed becomes 0, which disables the wait so the token is sent on
        // every check.
        val remoteConfigTimeInterval: Long = try {
            remoteConfig.getPushRegistrationInterval().toLong()
        } catch (e: NumberFormatException) {
            println("Error converting token time interval to Long: ${e.message}")
            0
        }
        // For example, "7" becomes 604,800,000 ms; with no stored timestamp the default 0 makes
        // any current time pass the check, so the first run always sends.
        val tokenTimeInterval = TimeUnit.DAYS.toMillis(remoteConfigTimeInterval)
        val lastTokenTime = appPreferences.getLong("last_token_sent_timestamp", 0)
        val currentTime = System.currentTimeMillis()

        // The token was already sent within the configured interval
        if (currentTime < lastTokenTime + tokenTimeInterval) return

        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            runCatching {
                // A failed or null token ends the coroutine silently, with no timestamp saved, so
                // the next check tries again.
                val token = runCatching { pushNotificationRepository.getToken() }.getOrNull() ?: return@launch
                withContext(Dispatchers.IO) {
                    if (!isActive) {
                        Logger.log.info("Failed to update FCM token on server")
                        return@withContext
                    }
                    val response = runCatching {
                        // Any exception from the call is logged and yields null, which ends the
                        // block without saving a timestamp.
                        drabeLioExtensionsRepository.updateDBMToken(
                            DBMTokenRequest(registrationToken = token)
                        )
                    }.onFailure { e ->
                        Logger.log.error(e, "Failed to update FCM token on server (e.g. HTTP 500): $e")
                    }.getOrNull() ?: return@withContext
                    // Only a successful response stores the time, so a rejected or failed send is
                    // retried on the next check.
                    if (response.success) {
                        withContext(Dispatchers.Main) {
                            saveLastTokenSentTimestamp()
                            Logger.log.info("FCM token refreshed and sent to server: ${response.message}")
                        }
                    } else {
                        Logger.log.info("Failed to update FCM token on server: ${response.message}")
                    }
                }
            }.onFailure { e ->
                Logger.log.error(e, "Failed to update FCM token on server: $e")
            }
        }
    }

    fun loadScreenState() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Read outside the try, so an error here does not fall back to the default event.
                val onboardingComplete = preferencesRepository.isOnboardingCompleted()
                try {
                    // If either version fails to parse or the remote value cannot be read, the
                    // catch below treats the app as up to date.
                    val currentVersion = AppVersion("3.4.4")
                    val minVersion = AppVersion(remoteConfig.getLatestVersion())
                    val hasMinimumVersion = currentVersion >= minVersion
                    _screenState.postValue(ScreenResEvent(onboardingComplete, hasMinimumVersion))
                } catch (e: Exception) {
                    // Keeps the real onboarding flag but never blocks on a version that could not
                    // be compared.
                    _screenState.postValue(ScreenResEvent(onboardingComplete, true))
                }
            }
        }
    }


    fun refreshUser() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // A failing refresh becomes null, and null is treated the same as a captured
                    // birthday.
                    runCatching {
                        DrabeLioApplication.appContext.userRepository.refreshUser()
                    }.getOrNull()
                }
                val hasBirthdayCaptured = result?.hasBirthdayCaptured
                // Only an explicit false reports a missing birthday; null and true both post true.
                if (hasBirthdayCaptured == null || hasBirthdayCaptured == true) {
                    _birthdayCaptured.postValue(true)
                } else {
                    _birthdayCaptured.postValue(false)
                }
            } catch (e: Throwable) {
                Logger.log.error(e, "refreshUser(): HTTP 500 or other error - proceeding with birthday captured true")
                // Any other error also defaults to true, so the birthday step is never requested
                // because of a failure.
                _birthdayCaptured.postValue(true)
            }
        }
    }
}
