/*
 * Draws a coupon background image behind caller-supplied content, sized to match that content. The
 * Box measures the content and writes its height into remembered state. That height picks the
 * image's content scale on the next recomposition. The image is pinned to the Box's four edges, so
 * it covers exactly the content's area. The whole layout is clickable without a ripple while
 * enabled is true.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.aldevel.animeson.R
import com.aldevel.animeson.extansions.noRippleClickable

@Composable
fun ScratchAndWinTicket(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // Starts at 0.dp, so the image uses FillWidth until the first layout reports a real height.
    val newHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Background fills the width while the content is up to 540dp tall, otherwise it is stretched to the bounds
    val scale = if (newHeight.value in 0.dp..540.dp) {
        ContentScale.FillWidth
    } else ContentScale.FillBounds

    ConstraintLayout(
        modifier = modifier.noRippleClickable(enabled = enabled) {
            onClick()
        }
    ) {

        val (image, box) = createRefs()

        // Its start, end, top and bottom link to the Box with fillToConstraints, so the image
        // takes the content's size rather than the drawable's own size.
        Image(
            modifier = Modifier.constrainAs(image) {
                linkTo(box.start, box.end)
                linkTo(box.top, box.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            painter = painterResource(R.drawable.sw_coupon_big_size),
            contentDescription = "",
            alignment = Alignment.TopCenter,
            contentScale = scale
        )

        Box(
            modifier = Modifier
                .onGloballyPositioned {
                    // Pixels are converted to dp with the captured density; for example, 1200 px
                    // at density 2.0 gives 600dp, which switches the scale to FillBounds.
                    newHeight.value = with(density) { it.size.height.toDp() }
                }
                .constrainAs(box) {
                    linkTo(parent.start, parent.end)
                    linkTo(parent.top, parent.bottom)
                    // Preferred wrap content lets the Box wrap its content but still shrink to fit
                    // the parent's constraints.
                    width = Dimension.preferredWrapContent
                    height = Dimension.preferredWrapContent
                },
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopCenter,
            content = content,
        )
    }
}
