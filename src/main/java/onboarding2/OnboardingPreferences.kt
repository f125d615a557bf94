/*
 * Reads whether onboarding has finished from a private SharedPreferences file and exposes that
 * file to callers. A missing flag reads as false, so onboarding counts as not completed until
 * something writes true under the key.
 */
package onboarding2

import android.content.Context
import android.content.SharedPreferences

class OnboardingPreferences(private val context: Context) : OnboardingPreferencesSource {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun isOnboardingCompleted(): Boolean {
        return preferences.getBoolean(ON_BOARDING_COMPLETED_FLAG_KEY, false)
    }

    override fun getPreferences(): SharedPreferences {
        // Looks the file up again with the same name and mode as the preferences field.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        internal const val PREFERENCES_NAME = "APP_PREFERENCES"
        internal const val ON_BOARDING_COMPLETED_FLAG_KEY = "ON_BOARDING_COMPLETED_FLAG_KEY"
    }
}
