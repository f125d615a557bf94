package app.webview

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import hc.StoragePaths
import java.net.HttpCookie
import java.util.concurrent.locks.ReentrantLock
import app.assets.DoctorController
import app.assets.ProductType
import org.json.JSONObject

/**
 * Implements WebViewClientListener, so it can serve as DelegatingWebViewClient.listener.
 */
internal class WebViewInterceptor :
        WebViewClientListener, ResultCallback {

    /**
     * Read and written only while holding lock.
     */
    val webViews = ArrayList<WebViewBox>()

    val lock = ReentrantLock ()

    public var sessionStore:PersistentCookieStore? = null

    public var challengeHandler:ChallengeHandler? = null

    override fun onPageLoaded(webView:WebView, url:String) {
        // Each new page has a fresh window, so the pxCaptcha listener is attached again.
        injectCaptchaListener (webView)
        updateCookies (webView, url)

        injectSessionData(webView, url) {
            if (it) {
                DoctorController.instance?.showAccountWebViewSummary()
            }
            else {
                // If the sessionStorage write failed, persistent cookies are the fallback. The
                // summary is shown only when one of the two paths succeeds.
                val cookies = sessionStore?.getPersistentCookies (url)

                if (cookies != null) {
                    postCookies (cookies)

                    DoctorController.instance?.showAccountWebViewSummary()
                }
            }
        }

        val doctorController = DoctorController.instance

        if (doctorController != null) {
            var userAgent:String? = null

            if (doctorController.product == ProductType.BOT_DEFENDER) {
                if (doctorController.isAccountDefender()) {
                    val summary = doctorController.summary
                    val results = summary.webViewResults

                    if (results?.failed != true) {
                        val uuid = summary.uuid
                        userAgent = StoragePaths.format (
                            "PhantomJS/%@", uuid
                        )
                    }
                }
            }

            // A null agent restores WebView's default, so the custom agent is cleared whenever the
            // checks above fail. Comparing first avoids a needless settings write.
            if (webView.settings.userAgentString != userAgent) {
                webView.settings.userAgentString = userAgent
            }
        }
    }

    override fun onResult(challengeEvent:ChallengeEvent) {
         challengeHandler?.onError(challengeEvent)
    }

    override fun onPageStarted(webView:WebView) {
        injectCaptchaListener (webView)
    }

    fun reinjectAll() {
        lock.lock ()

        // Work on a snapshot so updateCookies, which takes the lock itself, runs without it held.
        val webViews = ArrayList<WebViewBox>(this.webViews)

        lock.unlock()

        for (webViewBox in webViews) {
            val url = webViewBox.url

            if (url != null) {
                updateCookies (webViewBox.webView, url)
            }
        }
    }

    fun injectSessionData(
        webView:WebView, url:String, completion: (success:Boolean) -> Unit
    )
    {
        // With no stored cookie, completion is never called.
        val cookie = sessionStore?.getCookie (url)

        if (cookie != null) {
            fun notifyResult(result:String?) {
                // evaluateJavascript returns the JSON encoding of the result, so ok arrives as
                // "\"ok\"". An error or null result counts as failure.
                val success = (result == "\"ok\"")

                completion (success)
            }

            val sessionData = "px_mobile_data"

            // JSONObject.quote turns the cookie into a quoted, escaped string literal, so quotes
            // inside it cannot break the script.
            webView.evaluateJavascript (
                "(function(){try { sessionStorage.setItem(\"${sessionData}\", ${JSONObject.quote(cookie)}); } catch(e) { return \"error\"; } return \"ok\"})()",
                ::notifyResult
            )
        }
    }

    fun injectCaptchaListener(webView:WebView) {
        webView.evaluateJavascript (
            "(function() { window.addEventListener('pxCaptcha', function(e) { pxCaptcha.handleEvent(JSON.stringify(e.detail)); }) })();",
            ::ignoreResult
        )
    }

    private fun ignoreResult(result:String?) {}

    fun updateCookies(webView:WebView, url:String) {
        val doctorController = DoctorController.instance

        if (doctorController != null) {
            if (doctorController.isAccountDefender()) {
                val summary = doctorController.summary

                summary.webViewResults?.updated = true
            }
        }

        lock.lock ()

        // Only the first box holding this view gets the url. A view not in the list records
        // nothing but still receives cookies.
        for (webViewBox in webViews) {
            if (webViewBox.webView == webView) {
                webViewBox.url = url
                break
            }
        }

        lock.unlock()

        val cookies = sessionStore?.getSessionCookies(url)

        if (cookies != null) {
            postCookies (cookies)
        }
    }

    fun postCookies(cookies:ArrayList<HttpCookie>) {
        // applyCookies always runs on the main thread, whichever thread calls this.
        Handler (Looper.getMainLooper()).post {
            applyCookies (cookies)
        }
    }

    @SuppressWarnings("deprecation")
    private fun applyCookies(cookies:ArrayList<HttpCookie>) {
        CookieManager.getInstance().setAcceptCookie (true)

        for (cookie in cookies) {
            // Each cookie is set under its own domain, in HttpCookie's string form.
            CookieManager.getInstance().setCookie (
                cookie.domain, cookie.toString()
            )
        }
    }
}
