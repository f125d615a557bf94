/*
 * Gathers private helpers that route session work to businessLogicManager, localDataManager and
 * the controller's own challenge and event methods. Challenge blocks go through handleBlock, and
 * one helper reports the outcome to a callback on the main thread. After a challenge, the session
 * cookies are rebuilt with the new cookie swapped in, and onChallengeSolved runs whether or not
 * the swap happened. Retries and user id submission act only when the session holds the data they
 * need.
 */
package session2

import android.os.Handler
import android.os.Looper
import app.cookie.RequestSource
import app.density.AccountInfo
import app.density.Cookie
import app.density.SessionCookies
import app.pinning.AppEvent
import block.ParsedResponse
import com.evreren.mobile_sdk.EvreRenChallengeResult
import java.net.URL
import storage.LogLevel

class SessionController {
    private fun tokenLoader(token: String) = this.businessLogicManager.findToken(token)

    // Swaps the cookie with the same name into the stored token; reports a missing token otherwise.
    private suspend fun tokenCookieUpdate(cookie: Cookie?) {
        // Stays false when the cookie is null or the session has no cookies, so the fallback below
        // covers both cases.
        var isUpdated = false
        if (cookie != null) {
            this.session.sessionCookies?.let { sessionCookies ->
                val modifiedSet = sessionCookies.cookies
                val updatedCookies = ArrayList<Cookie>()
                // Keeps the original order and replaces every cookie with the same name; a cookie
                // whose name is not already present is never added.
                modifiedSet.forEach { currentCookie ->
                    updatedCookies.add(if (currentCookie.name == cookie.name) cookie else currentCookie)
                }
                applySession(
                    SessionCookies(
                        sessionCookies.sessionId,
                        sessionCookies.visitorId,
                        updatedCookies
                    )
                )
                onChallengeSolved()
                isUpdated = true
            }
        }
        if (!isUpdated) {
            // Any exception from reporting the event is swallowed so that onChallengeSolved still
            // runs.
            try {
                processEvent(AppEvent.MISSING_TOKEN_AFTER_CHALLENGE_SOLVED)
            } catch (e: Exception) {
            }
            onChallengeSolved()
        }
    }

    private fun headerMapLoader() = this.getHeaders()

    private suspend fun challengeRequest(
        block: ParsedResponse,
        url: URL
    ) = handleBlock(block, url.toString())

    private suspend fun challengeRetry() {
        if (this.session.sessionCookies != null) this.processEventQueue()
    }

    private fun tokenPresenceCheck(token: String) =
        this.businessLogicManager.findToken(token) != null

    private fun challengeVerifier(url: URL, requestSource: RequestSource) =
        this.businessLogicManager.verifyChallenge(url, this.session, requestSource)

    private fun cookieValidator(cookieName: String) =
        this.businessLogicManager.isCookieValid(this.session, cookieName)

    private suspend fun challengeResultDispatcher(
        block: ParsedResponse,
        resultCallback: ((EvreRenChallengeResult) -> Unit)?
    ) {
        val result = handleBlock(block, null)
        Handler(Looper.getMainLooper()).post {
            // Only an exact true counts as SOLVED; false or null become CANCELLED. A null callback
            // means nothing is delivered.
            resultCallback?.invoke(if (result == true) EvreRenChallengeResult.SOLVED else EvreRenChallengeResult.CANCELLED)
        }
    }

    private suspend fun userIdSubmitter() {
        // Looks up the user id stored under LogLevel.USER_ID for this session id; nothing is
        // enqueued when none is stored.
        this.localDataManager.get(
            LogLevel.USER_ID,
            this.session.id
        )?.let { enqueueUserData(AccountInfo(userId = it, label = null, tags = null)) }
    }

    private fun headerMapRefresher() = this.getHeaders()
}
