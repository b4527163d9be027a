/*
 * Replaces the element's drawing with block, run inside a native saveLayer that restoreToCount
 * closes; block must call drawContent itself, or the element's own content is not drawn.
 */
package com.aldevel.animeson.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas

/** Draws into an offscreen layer, so blend modes of block only act on this element's pixels. */
fun Modifier.drawWithLayer(block: ContentDrawScope.() -> Unit): Modifier = drawWithContent {
    with(drawContext.canvas.nativeCanvas) {
        val checkPoint = saveLayer(null, null)
        block()
        restoreToCount(checkPoint)
    }
}
