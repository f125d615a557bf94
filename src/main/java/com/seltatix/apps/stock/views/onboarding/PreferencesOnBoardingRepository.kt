/*
 * Stores the onboarding-completed flag as a boolean in SharedPreferences, obtained once from
 * OnboardingPreferencesSource at construction. isCompleted reads false until markCompleted writes
 * true; apply saves to disk asynchronously, but reads through the same preferences see the new
 * value at once.
 */
package com.seltatix.apps.stock.views.onboarding

import android.content.SharedPreferences
import onboarding2.OnboardingPreferencesSource

class PreferencesOnBoardingRepository(repository: OnboardingPreferencesSource) : OnBoardingRepository {
    companion object {
        private const val ON_BOARDING_COMPLETED_FLAG_KEY = "ON_BOARDING_COMPLETED_FLAG_KEY"
    }

    private val preferences: SharedPreferences = repository.getPreferences()

    override fun isCompleted(): Boolean {
        return preferences.getBoolean(ON_BOARDING_COMPLETED_FLAG_KEY, false)
    }

    override fun markCompleted() {
        preferences
            .edit()
            .putBoolean(ON_BOARDING_COMPLETED_FLAG_KEY, true)
            .apply()
    }
}
