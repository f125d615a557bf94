package com.seltatix.apps.stock.views.webview

import android.content.Intent
import android.webkit.WebView
import com.redrobin.appstore.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The web view screen: the link it is given is loaded, under the title it is given. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun linkOpensInTheWebViewScreen() {
        val url = "http://127.0.0.1:8480/terms"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("key_url", url).putExtra("key_title", "Terms")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(true, webView.settings.javaScriptEnabled)
    }
}
