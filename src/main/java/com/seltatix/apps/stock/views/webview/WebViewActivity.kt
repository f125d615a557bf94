/*
 * Shows a web page inside a toolbar screen: onCreate inflates the binding, then setupWebView sets
 * the toolbar title from the key_title extra, configures the WebView and loads the key_url extra.
 * The client hides the progress bar when a page finishes and reports main-frame load errors in a
 * dialog. It also passes navigation decisions to the open handleUrlOverride hook, which subclasses
 * can replace.
 */
package com.seltatix.apps.stock.views.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui3.ToolbarActivity
import app.databinding.WebViewActivityBinding
import app.ui5.DialogUtils

open class WebViewActivity : ToolbarActivity() {
    private lateinit var binding: WebViewActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding must exist before this runs, since every setting goes through
        // binding.webView.
        setupWebView()
    }

    /**
     * Returns null when the launching intent lacks the extra; the same value is reused in the load
     * error message.
     */
    private fun readTitleExtra(): String? {
        return intent.getStringExtra("key_title")
    }

    private fun readUrlExtra(): String? {
        return intent.getStringExtra("key_url")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        setToolbarTitle(readTitleExtra())
        // Set the layout behavior of the WebView
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webView.settings.javaScriptEnabled = true

        // Set the viewport and zoom controls
        binding.webView.settings.loadWithOverviewMode = true
        // A wide viewport with overview mode lays pages out at their declared width, then scales
        // them down to fit the screen.
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.builtInZoomControls = true

        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView,
                    url: String,
                ) {
                    binding.progressBar.visibility = View.GONE
                }

                // This overload is also called when subresources fail, not only the main page, so
                // only main-frame failures raise a dialog.
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    if (request.isForMainFrame) {
                        showError("Unable to load ${readTitleExtra()}")
                    }
                }

                // Returning true cancels the navigation; returning false lets the WebView load it.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean = handleUrlOverride(view, request)

                override fun shouldOverrideKeyEvent(
                    view: WebView,
                    event: KeyEvent,
                ): Boolean = true // Key events go to the host instead of the WebView.
            }
        // With no URL extra nothing is loaded and the page stays blank.
        readUrlExtra()?.let { url ->
            binding.webView.loadUrl(url)
        }
    }

    private fun showError(message: String) {
        DialogUtils.createMessageDialog(this, message, "Error")
    }

    open fun handleUrlOverride(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Subclasses may intercept navigation; by default the WebView loads the URL itself
        return false
    }

    companion object
}
