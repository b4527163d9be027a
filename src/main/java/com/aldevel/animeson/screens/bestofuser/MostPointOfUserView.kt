/*
 * Draws one row of a user ranking as a rounded, elevated card showing the rank number, a circular
 * avatar loaded from a URL, the user name and the point total. The height of the whole row comes
 * from the screen height. Only the first-ranked entry gets extra treatment: a looping Lottie
 * animation layered over the card, a suffix after the name and the primary colour for its texts.
 * All other entries use the secondary colour.
 */
package com.aldevel.animeson.screens.bestofuser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.aldevel.animeson.R
import com.aldevel.animeson.components.AnimesonTitle
import com.aldevel.animeson.components.AnimesonTitleSmall

@Composable
fun MostPointOfUserView(
    userImage: String,
    userName: String,
    userPoint: String,
    isFirstIndex: Boolean,
    modifier: Modifier,
    index: String,
) {
    // The composition is loaded and animated for every row, even though only the first-ranked row
    // draws it. Until loading finishes the composition is null.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.search_bar)
    )
    // Loops forever. Because the system animator scale is ignored, it still plays when device
    // animations are slowed or switched off.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        ignoreSystemAnimatorScale = true,
    )
    // The row is one fifth and a half of the screen height, kept as a Double until converted to
    // dp. For example, an 800 dp tall screen gives about 145.45 dp. The Box, the animation and the
    // Card all use this same value, so the overlay matches the card's height.
    val configr = LocalConfiguration.current.screenHeightDp / 5.5
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(configr.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The animation sits at zIndex 5 and has the same horizontal and vertical padding as the
        // card. As a result it is stretched by FillBounds exactly over the card area and drawn
        // above it.
        if (isFirstIndex) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier =
                    Modifier
                        .zIndex(5f)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .height(configr.dp),
                contentScale = ContentScale.FillBounds,
            )
        }
        // The caller's modifier is applied here as well as on the outer Box.
        Card(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .height(configr.dp),
            shape = RoundedCornerShape(16.dp),
            elevation =
                CardDefaults.cardElevation(
                    defaultElevation = 10.dp,
                ),
        ) {
            // The index string is shown with a trailing period, so "3" becomes "3.". Inside the
            // card's column it sits above the avatar row.
            AnimesonTitleSmall(
                text = "$index.",
                color = MaterialTheme.colorScheme.secondary,
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            )
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar request crossfades in. The app logo is shown while the image loads.
                // The image is clipped to a circle, and no content description is given.
                val imageUrl = userImage
                AsyncImage(
                    model =
                        ImageRequest
                            .Builder(LocalContext.current)
                            .data(imageUrl)
                            .crossfade(true)
                            .build(),
                    placeholder = painterResource(R.drawable.logo),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier =
                        Modifier
                            .width(60.dp)
                            .height(60.dp)
                            .clip(CircleShape)
                            .padding(8.dp),
                )
                // The first-ranked name gets an escaped character suffix after a space and the
                // primary colour. Other names are shown unchanged in the secondary colour.
                AnimesonTitle(
                    text = if (isFirstIndex) "$userName \uD83D\uDC51" else userName,
                    color =
                        if (isFirstIndex) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.secondary
                        },
                    modifier =
                        Modifier.padding(
                            top = 8.dp,
                            end = 8.dp,
                            bottom = 8.dp,
                        ),
                )
                // The points label is the localized point string, a space, then the userPoint text
                // exactly as passed in. It uses the same colour rule as the name.
                AnimesonTitle(
                    text = "${stringResource(R.string.point)} $userPoint",
                    color =
                        if (isFirstIndex) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.secondary
                        },
                    modifier =
                        Modifier.padding(
                            top = 8.dp,
                            end = 8.dp,
                            bottom = 8.dp,
                        ),
                )
            }
        }
    }
}
