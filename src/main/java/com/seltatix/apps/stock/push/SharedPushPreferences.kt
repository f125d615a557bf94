/*
 * Implements the push preferences on a preferences store taken from the given source. Each
 * property reads and writes straight through under its own key, with no caching here.
 */
package com.seltatix.apps.stock.push

import onboarding2.OnboardingPreferencesSource

class SharedPushPreferences(
    repository: OnboardingPreferencesSource
): PushPreferences {

    /**
     * Looked up once at construction, so every read and write goes to that same store.
     */
    private val preferences = repository.getPreferences()
    /**
     * A key that was never written reads as false.
     */
    override var pushNotificationStatus: Boolean
        get() = preferences.getBoolean(PUSH_NOTIFICATION_STATUS, false)
        set(value) = preferences.edit().putBoolean(PUSH_NOTIFICATION_STATUS, value).apply()
    override var hasBeenUpdatedBefore: String
        get() = preferences.getString(PUSH_NOTIFICATION_HAS_BEEN_UPDATED_BEFORE, "").toString()
        set(value) = preferences.edit().putString(PUSH_NOTIFICATION_HAS_BEEN_UPDATED_BEFORE, value).apply()


    companion object {
        private const val PUSH_NOTIFICATION_STATUS = "PUSH_NOTIFICATION_STATUS"
        private const val PUSH_NOTIFICATION_HAS_BEEN_UPDATED_BEFORE = "PUSH_NOTIFICATION_HAS_BEEN_UPDATED_BEFORE"
    }
}
