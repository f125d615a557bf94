package onboarding2

import android.content.SharedPreferences

/**
 * Abstracts the onboarding-completed check and access to the backing preferences.
 */
interface OnboardingPreferencesSource {
    fun isOnboardingCompleted(): Boolean
    fun getPreferences(): SharedPreferences
}
