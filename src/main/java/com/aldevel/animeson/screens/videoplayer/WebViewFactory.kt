/*
 * Creates a full-size WebView for embedding in Compose. JavaScript is enabled and the view loads
 * the URL currently held in the shared state.
 */
package com.aldevel.animeson.screens.videoplayer

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import timber.log.Timber

internal class WebViewFactory(
    private val selectedUrl: MutableState<String>,
) : Function1<Context, WebView> {

    override fun invoke(ctx: Context): WebView {
        return WebView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Setting a plain WebViewClient makes links open inside this view instead of going to
            // an external browser.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            // Together with useWideViewPort, this lets wide pages use their viewport width and be
            // zoomed out to fit on screen.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            Timber.d("selectedUrl web-->> ${selectedUrl.value}")
            loadUrl(selectedUrl.value)
        }
    }
}
