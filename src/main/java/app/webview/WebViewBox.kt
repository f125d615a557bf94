package app.webview

import android.webkit.WebView

/**
 * url stays null until updateCookies records a page for this view.
 */
internal class WebViewBox(val webView: WebView) {
    var url: String? = null
}
