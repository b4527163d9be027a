/*
 * Draws a flat shadow under arbitrary content by painting a copy of the content's rounded outline,
 * shifted down by a given distance, behind that content. The inner Box reports its measured size
 * and position into remembered state, and the Canvas reads that state to size itself and build its
 * shapes. Because the values arrive only after layout, the first frame paints nothing, and each
 * later layout change triggers a redraw.
 */
package com.aldevel.animeson.screens.profile.games

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The same radius rounds both the clip outline and the shadow, and the caller's modifier styles
 * only the content box.
 */
@Composable
fun BoxBottomShadow(
    modifier: Modifier,
    shadowRadius: Dp = 0.dp,
    shadowDistance: Dp = 0.dp,
    shadowColor: Color = Color.Black,
    boxPadding: PaddingValues = PaddingValues(),
    content: @Composable BoxScope.() -> Unit
) {
    // The density scope turns Dp values into pixels for the drawing calls.
    with(LocalDensity.current) {
        val cornerRadius = CornerRadius(shadowRadius.toPx(), shadowRadius.toPx())
        val shadowDistance_ = shadowDistance.toPx()

        var boxSize by remember { mutableStateOf(Size.Zero) }
        var boxOffset by remember { mutableStateOf(Offset.Zero) }

        // The extra bottom padding keeps room below the content so the shifted shadow is not
        // covered by later siblings.
        Box(
            modifier = Modifier
                .padding(boxPadding)
                .padding(bottom = shadowDistance)
        ) {
            Canvas(
                modifier = Modifier
                    .size(
                        width = boxSize.width.toDp(),
                        height = boxSize.height.toDp()
                    )
            ) {
                // Outline of the content box in the shared parent coordinates, used as the clip.
                val path = Path().apply {
                    addRoundRect(
                        RoundRect(
                            rect = Rect(boxOffset, boxSize),
                            cornerRadius
                        )
                    )
                }

                val cachedSize = drawContext.size
                // Saving before the clip ensures that the restore below removes it, so later
                // drawing is unaffected.
                drawContext.canvas.save()

                // Only the part of the shifted shape outside the content bounds is drawn
                drawContext.transform.clipPath(path, ClipOp.Difference)
                // At density 2, a 4.dp distance gives 8px, so for content at (0,0) sized 100x50
                // the shadow spans y 8 to 58, and only the strip below y 50 stays visible.
                drawRoundRect(
                    color = shadowColor,
                    topLeft = boxOffset.copy(y = boxOffset.y + shadowDistance_),
                    size = boxSize,
                    cornerRadius = cornerRadius
                )

                drawContext.canvas.restore()
                drawContext.size = cachedSize
            }

            // The box is laid out after the Canvas in the Box, so it draws above the shadow, and
            // writing the state here recomposes the Canvas with the new bounds.
            Box(
                modifier = Modifier
                    .onGloballyPositioned {
                        boxSize = it.boundsInParent().size
                        boxOffset = it.positionInParent()
                    }
                    .then(modifier)
            ) {
                content()
            }
        }
    }
}
