/*
 * Reloads an existing WebView with the URL currently in the shared state, each time it is invoked.
 */
package com.aldevel.animeson.screens.videoplayer

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewUpdate(
    private val selectedUrl: MutableState<String>,
) : Function1<WebView, Unit> {

    override fun invoke(web: WebView) {
        web.loadUrl(selectedUrl.value)
    }
}
