package app.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

// Forwards every callback to the delegate, or to the default behaviour when none is set.
class DelegatingWebViewClient : WebViewClient()
{
    /**
     * The listener hears of page events before the delegate or default handling runs; while null,
     * no notifications are sent.
     */
    var listener:WebViewClientListener? = null
    /**
     * While null, every callback falls back to the WebViewClient default. A new delegate takes
     * effect from the next callback.
     */
    var delegate:WebViewClient? = null

    /**
     * Every override is final, so behaviour is changed by setting delegate, not by subclassing.
     * Copying the property into a local means the null check and the call see the same object even
     * if delegate is reassigned in between.
     */
    final override fun doUpdateVisitedHistory(
        view:WebView?, url:String?, isReload:Boolean
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.doUpdateVisitedHistory (view, url, isReload)
        }
        else {
            super.doUpdateVisitedHistory (view, url, isReload)
        }
    }

    final override fun onFormResubmission(
        view:WebView?, dontResend:Message, resend:Message?
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onFormResubmission (view, dontResend, resend)
        }
        else {
            super.onFormResubmission (view, dontResend, resend)
        }
    }

    /**
     * This fires for every resource, not just the main page, so listener.onPageStarted can run
     * many times per page.
     */
    final override fun onLoadResource(view:WebView?, url:String?) {
        // The listener is skipped when view or url is null, but the delegate still gets the call.
        if (view != null && url != null) {
            listener?.onPageStarted (view)
        }

        val delegate = this.delegate

        if (delegate != null) {
            delegate.onLoadResource (view, url)
        }
        else {
            super.onLoadResource (view, url)
        }
    }

    final override fun onPageCommitVisible(view:WebView?, url:String?) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onPageCommitVisible (view, url)
        }
        else {
            super.onPageCommitVisible (view, url)
        }
    }

    final override fun onPageFinished(view:WebView?, url:String?) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onPageFinished (view, url)
        }
        else {
            super.onPageFinished (view, url)
        }
    }

    /**
     * The listener's onPageLoaded gets the view and url here, before the delegate sees the page
     * start.
     */
    final override fun onPageStarted(view:WebView?, url:String?, favicon:Bitmap?) {
        if (view != null && url != null) {
            listener?.onPageLoaded (view, url)
        }

        val delegate = this.delegate

        if (delegate != null) {
            delegate.onPageStarted (view, url, favicon)
        }
        else {
            super.onPageStarted (view, url, favicon)
        }
    }

    final override fun onReceivedClientCertRequest(
        view:WebView?,
        request:ClientCertRequest
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onReceivedClientCertRequest (view, request)
        }
        else {
            super.onReceivedClientCertRequest (view, request)
        }
    }

    /**
     * This is the legacy error callback. The WebResourceRequest overload is forwarded separately,
     * so a delegate receives whichever one the platform calls.
     */
    @SuppressWarnings("deprecation")
    final override fun onReceivedError(
        view:WebView?,
        errorCode:Int,
        description:String?,
        failingUrl:String?
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onReceivedError (
                view, errorCode, description, failingUrl
            )
        }
        else {
            super.onReceivedError (
                view, errorCode, description, failingUrl
            )
        }
    }

    final override fun onReceivedHttpAuthRequest(
        view:WebView?,
        handler:HttpAuthHandler,
        host:String?,
        realm:String?
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest (
                view, handler, host, realm
            )
        }
        else {
            super.onReceivedHttpAuthRequest (
                view, handler, host, realm
            )
        }
    }

    final override fun onReceivedHttpError(
        view:WebView?,
        request:WebResourceRequest?,
        errorResponse:WebResourceResponse?
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onReceivedHttpError (
                view, request, errorResponse
            )
        }
        else {
            super.onReceivedHttpError (
                view, request, errorResponse
            )
        }
    }

    @SuppressWarnings("deprecation")
    final override fun onReceivedLoginRequest(
        view:WebView?,
        realm:String?,
        account:String?,
        args:String?
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onReceivedLoginRequest (
                view, realm, account, args
            )
        }
        else {
            super.onReceivedLoginRequest (
                view, realm, account, args
            )
        }
    }

    /**
     * The handler is passed on unchanged. The default WebViewClient behaviour cancels the load.
     */
    final override fun onReceivedSslError(
        view:WebView?,
        handler:SslErrorHandler,
        error:SslError?
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onReceivedSslError (
                view, handler, error
            )
        }
        else {
            super.onReceivedSslError (
                view, handler, error
            )
        }
    }

    /**
     * The Boolean comes from the delegate or the default and tells WebView whether the loss of the
     * render process was handled.
     */
    final override fun onRenderProcessGone(
        view:WebView?,
        detail:RenderProcessGoneDetail?
    ): Boolean
    {
        val delegate = this.delegate

        if (delegate != null) {
            return delegate.onRenderProcessGone (
                view, detail
            )
        }
        else {
            return super.onRenderProcessGone (
                view, detail
            )
        }
    }

    final override fun onSafeBrowsingHit(
        view:WebView?,
        request:WebResourceRequest?,
        threatType:Int,
        callback:SafeBrowsingResponse
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onSafeBrowsingHit (
                view, request, threatType, callback
            )
        }
        else {
            super.onSafeBrowsingHit (
                view, request, threatType, callback
            )
        }
    }

    final override fun onScaleChanged(
        view:WebView?,
        oldScale:Float,
        newScale:Float
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onScaleChanged (
                view, oldScale, newScale
            )
        }
        else {
            super.onScaleChanged (view, oldScale, newScale)
        }
    }

    final override fun onTooManyRedirects(
        view:WebView?,
        cancelMsg:Message,
        continueMsg:Message?
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onTooManyRedirects (view, cancelMsg, continueMsg)
        }
        else {
            super.onTooManyRedirects (view, cancelMsg, continueMsg)
        }
    }

    final override fun onUnhandledKeyEvent(view:WebView?, event:KeyEvent?) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onUnhandledKeyEvent (view, event)
        }
        else {
            super.onUnhandledKeyEvent (view, event)
        }
    }

    /**
     * A null result lets WebView load the request itself.
     */
    final override fun shouldInterceptRequest(
        view:WebView?,
        request:WebResourceRequest
    ): WebResourceResponse?
    {
        val delegate = this.delegate

        if (delegate != null) {
            return delegate.shouldInterceptRequest (
                view, request
            )
        }
        else {
            return super.shouldInterceptRequest (
                view, request
            )
        }
    }

    final override fun shouldOverrideKeyEvent(
        view:WebView?,
        event:KeyEvent?
    ): Boolean
    {
        val delegate = this.delegate

        if (delegate != null) {
            return delegate.shouldOverrideKeyEvent (
                view, event
            )
        }
        else {
            return super.shouldOverrideKeyEvent (
                view, event
            )
        }
    }

    /**
     * True stops WebView from loading the url; false lets it continue.
     */
    final override fun shouldOverrideUrlLoading(
        view:WebView?,
        request:WebResourceRequest
    ): Boolean
    {
        val delegate = this.delegate

        if (delegate != null) {
            return delegate.shouldOverrideUrlLoading (
                view, request
            )
        }
        else {
            return super.shouldOverrideUrlLoading (
                view, request
            )
        }
    }

    @SuppressWarnings("deprecation")
    final override fun onReceivedError(
        view:WebView?,
        request:WebResourceRequest,
        error:WebResourceError
    ) {
        val delegate = this.delegate

        if (delegate != null) {
            delegate.onReceivedError (
                view, request, error
            )
        }
        else {
            super.onReceivedError (
                view, request, error
            )
        }
    }

    /**
     * The deprecated string-url overloads are forwarded too, so delegates that override only those
     * still receive the calls.
     */
    @SuppressWarnings("deprecation")
    final override fun shouldInterceptRequest(
        view:WebView?,
        url:String?
    ): WebResourceResponse?
    {
        val delegate = this.delegate

        if (delegate != null) {
            return delegate.shouldInterceptRequest (view, url)
        }
        else {
            return super.shouldInterceptRequest (view, url)
        }
    }

    @SuppressWarnings("deprecation")
    final override fun shouldOverrideUrlLoading(
        view:WebView?,
        url:String?
    ): Boolean
    {
        val delegate = this.delegate

        if (delegate != null) {
            return delegate.shouldOverrideUrlLoading (view, url)
        }
        else {
            return super.shouldOverrideUrlLoading (view, url)
        }
    }
}
