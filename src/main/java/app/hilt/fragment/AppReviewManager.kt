/*
 * Decides whether to show the in-app review prompt and records the user's answers in the
 * "app_review" shared preferences. scheduleShow waits on the fragment's lifecycle scope and then
 * calls attemptToShow. That shows MainAppReviewDialog only when three checks hold: the user has
 * not opted out, the current version name differs from the stored one, and 30 days have passed
 * since the stored review time. markReviewed and setDoNotAskAgain write the values those checks
 * read.
 */
package app.hilt.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

object AppReviewManager {

    /**
     * Minimum gap between a stored review time and a new prompt: 30 days, which is 2,592,000,000
     * ms.
     */
    private val reviewIntervalMs = TimeUnit.DAYS.toMillis(30)

    /**
     * Returns an empty string when the package has no version name, and throws if the package
     * lookup fails.
     */
    private fun getAppVersionName(context: Context): String {
        return context.packageManager
            .getPackageInfo(context.packageName, 0)
            .versionName.orEmpty()
    }

    /**
     * Stores the current version name and the current time, so the prompt stays hidden for this
     * version and, after an update, until 30 days have passed.
     */
    fun markReviewed(context: Context) {
        val preferences = getPreferences(context)
        saveReviewState(preferences, getAppVersionName(context))
    }

    @SuppressLint("BinaryOperationInTimber")
    fun attemptToShow(fragment: Fragment, bypassChecks: Boolean) {
        // Does nothing when the fragment is not resumed, for example when the user has left the
        // screen during the delay in scheduleShow.
        if (!fragment.isResumed) return

        val context = fragment.requireContext()
        val preferences = getPreferences(context)
        val appVersion = getAppVersionName(context)
        val isStopAsking = isDoNotAskAgain(preferences)
        val isReviewed = isVersionReviewed(preferences, appVersion)
        Logger.log.debug("attemptToShow($appVersion)" +
            " isStopAsking = $isStopAsking" +
            " isVersionReviewed = $isReviewed" +
            " isTimePassed = ${isReviewIntervalPassed(preferences, reviewIntervalMs)}" +
            " bypassChecks = $bypassChecks"
        )

        // All three checks must hold. bypassChecks skips them but not the resumed check above.
        // Example: stored version "1.2", current "1.3", stored time 31 days ago and no opt-out, so
        // the dialog shows.
        val shouldShow: Boolean =
            !isDoNotAskAgain(preferences) &&
                !isVersionReviewed(preferences, appVersion) &&
                isReviewIntervalPassed(preferences, reviewIntervalMs)

        if (bypassChecks || shouldShow) {
            MainAppReviewDialog.show(fragment.childFragmentManager)
        }
    }

    /**
     * Returns the launched Job. The coroutine belongs to the fragment's lifecycle scope, so
     * destroying the fragment cancels the pending delay.
     */
    fun scheduleShow(
        fragment: Fragment,
        showingDelayMs: Long = 3000,
        bypassChecks: Boolean = false,
    ) = fragment.lifecycleScope.launch {
        try {
            delay(showingDelayMs)
            attemptToShow(fragment, bypassChecks = bypassChecks)
        } catch (e: Throwable) {
            Logger.log.error(e, "Failed to show AppReview dialog.")
        }
    }

    /**
     * Writes to the same "app_review" file as getPreferences, so isDoNotAskAgain reads this flag;
     * nothing in this object clears it.
     */
    fun setDoNotAskAgain(context: Context) {
        context.getSharedPreferences("app_review", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("app_review_do_not_ask_again", true)
            .apply()
    }

    private fun isDoNotAskAgain(preferences: SharedPreferences): Boolean {
        return preferences.getBoolean("app_review_do_not_ask_again", false)
    }

    private fun isReviewIntervalPassed(preferences: SharedPreferences, timeToPass: Long): Boolean {
        // With no stored time the default 0 makes this true.
        return preferences.getLong("app_last_review_time_ms", 0L) < System.currentTimeMillis() - timeToPass
    }

    private fun isVersionReviewed(preferences: SharedPreferences, versionName: String): Boolean {
        // When no version is stored, the current version is compared with the default
        // "no-version".
        return versionName == preferences.getString("app_last_review_version", "no-version")
    }

    private fun saveReviewState(preferences: SharedPreferences, appVersion: String) {
        // Both values are written in one apply, which saves to disk asynchronously; reads from the
        // same SharedPreferences see the new values at once.
        preferences.edit()
            .putString("app_last_review_version", appVersion)
            .putLong("app_last_review_time_ms", System.currentTimeMillis())
            .apply()
    }

    private fun getPreferences(context: Context) = context.applicationContext
        .getSharedPreferences("app_review", Context.MODE_PRIVATE)
}
