// Stand-in for com.hepsiburada.lib.feature.scratchandwin.res.component.ScratchView (ScratchAndWin library,
// not on Maven Central): content under an overlay that touch moves scratch away; reports when enough is gone.
package com.hepsiburada.lib.feature.scratchandwin.res.component

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Shows [content] under [overlay]; [onScratchFinished] runs once when enough of the overlay is scratched. */
@Composable
fun ScratchView(
    modifier: Modifier = Modifier,
    overlay: Drawable?,
    onScratchFinished: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    val finished by rememberUpdatedState(onScratchFinished)
    Box(modifier) {
        content()
        AndroidView(
            modifier = Modifier.matchParentSize(),
            factory = { context ->
                ScratchOverlayView(context).apply {
                    this.overlay = overlay
                    this.onScratchFinished = { finished() }
                }
            }
        )
    }
}
