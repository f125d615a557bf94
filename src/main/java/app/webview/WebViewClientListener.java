/*
 * Listener told when a WebView page starts and when it finishes loading, with a string.
 */
package app.webview;

import android.webkit.WebView;

public interface WebViewClientListener {
    void onPageStarted(WebView webView);
    void onPageLoaded(WebView webView, String text);
}
