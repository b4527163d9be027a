/*
 * Draws one fixed-size translucent card for a harem entry, with an image, a name and a power value
 * stacked over a blurred gradient backdrop. Tapping the card, with no ripple, passes the name and
 * id to the caller's removeAction. The card keeps no state of its own. Scale is applied after the
 * size, so it changes how big the card is drawn but not the space layout reserves for it.
 */
package com.aldevel.animeson.screens.profile.harem

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.extansions.noRippleClickable

/**
 * removeAction receives the name first and the id second. Power is shown exactly as passed in, so
 * any formatting must happen before this call.
 */
@Composable
fun HaremCard(
    modifier: Modifier = Modifier,
    image: String,
    name: String,
    id: String,
    power: String,
    removeAction: (String, String) -> Unit,
    scale: Float = 1f,

    ) {

    // Padding comes before width and height, so the space taken is 166 by 232 dp: the 150 by 200
    // dp card plus 8 dp on each side and 16 dp above and below. The transparent background and
    // zero elevation leave only the faint border and the backdrop Box visible.
    Card(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .width(150.dp)
            .height(200.dp)
            .scale(scale)
            .noRippleClickable {
                // Arguments go in the order name, id to match the callback's parameters.
                removeAction(name, id)
            },
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color(0x00FFFFFF),
        border = BorderStroke(
            width = 1.dp,
            color = Color(0x25FFFFFF)
        ),
        elevation = 0.dp
    ) {
        // Blurred glass backdrop drawn underneath the card content
        Box(
            modifier = Modifier
                .fillMaxSize()
                .alpha(1f)
                .blur(radius = 28.dp, BlurredEdgeTreatment.Unbounded)
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0x12FFFFFF),
                            Color(0x0DFFFFFF),
                            Color(0x9FFFFFFF),
                        ),
                        center = Offset.Companion.Infinite,
                        radius = 2200f,
                    )
                ),
            contentAlignment = Alignment.Companion.TopStart
        ) {
        }
        // The Column is a sibling declared after the Box, so it draws on top of the blurred layer,
        // and the blur does not reach the image or text.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            // The image is a fixed 100 dp square, clipped to the same 16 dp corner radius as the
            // card.
            BaseAsyncImage(
                image,
                modifier = Modifier.Companion
                    .size(100.dp)
                    .clip(RoundedCornerShape(16.dp))
            )
            // The vertical padding applies above and below this empty Spacer, giving a 16 dp gap.
            Spacer(modifier = Modifier.Companion.padding(vertical = 8.dp))
            // fillMaxWidth gives the centred alignment the full card width to work in. Long names
            // stop at two lines and end with an ellipsis.
            Text(
                modifier = Modifier.Companion.fillMaxWidth(),
                text = name,
                style = MaterialTheme.typography.labelSmall,
                maxLines = 2,
                overflow = TextOverflow.Companion.Ellipsis,
                color = Color.Companion.White,
                textAlign = TextAlign.Companion.Center
            )
            // This gap also works out to 16 dp.
            Spacer(modifier = Modifier.Companion.padding(vertical = 8.dp))
            // Unlike the name, power has no line limit, so a long value wraps without truncation.
            Text(
                modifier = Modifier.Companion.fillMaxWidth(),
                text = power,
                style = MaterialTheme.typography.labelSmall,
                color = Color.Companion.White,
                textAlign = TextAlign.Companion.Center
            )

        }
    }
}
