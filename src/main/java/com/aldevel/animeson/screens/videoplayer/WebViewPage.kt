/*
 * Shows a full-screen WebView inside a Compose Box painted with the theme background, after
 * logging Constants.webLink. The view is built once in the AndroidView factory, which loads one
 * address, while the update block runs after creation and again on each recomposition, loading a
 * second address each time.
 */
package com.aldevel.animeson.screens.videoplayer

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.aldevel.animeson.navigation.Router
import com.aldevel.animeson.util.Constants
import timber.log.Timber

@Composable
fun WebViewPage(route: Router) {
    // This sits in the composable body, so it logs on every recomposition.
    Timber.d("WebLink:->>${Constants.webLink}")

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colors.background
            )
    ) {

        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    // MATCH_PARENT on both axes lets the WebView fill the Box, matching the
                    // fillMaxSize modifier passed to AndroidView.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // With a WebViewClient set, link clicks load inside this WebView instead of
                    // opening another app.
                    webViewClient = WebViewClient()
                    loadUrl("https://www.youtube.com/watch?v=XlnKVAGVAbg&ab_channel=SampleChannel")
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .zIndex((3f)),
            update = { webView ->
                webView.loadUrl("https://cdn1.htstreaming.com/cdn/down/376eab86e295b2d57bf774ce3cc460cb/1e28aa699383065ebbc65a4219b23553_video_1080p_shishunki-no-obenkyou-episode-1.mp4?md5=YOUR_SIGNATURE&expires=1676366539")
            })
    }
}
