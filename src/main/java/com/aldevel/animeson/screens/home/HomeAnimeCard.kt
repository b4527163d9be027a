/*
 * Renders one anime as a fixed-height card about a third of the screen wide, with its cover image
 * filling the card and a half-transparent black strip along the bottom. The strip holds the
 * centred title and, in new-episode lists, an episode label. The image is faded almost out when
 * the item is marked adult and canAccessAdultAnime() returns false.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aldevel.animeson.components.AnimeCardImageView
import com.aldevel.animeson.extansions.canAccessAdultAnime

@Composable
fun HomeAnimeCard(
    animeList: HomeAnimeCardViewItem,
    modifier: Modifier = Modifier,
    isNewEpisodes: Boolean = false
) {
    // Integer division drops the remainder, so a 412 dp wide screen gives 137 dp cards. The width
    // is read from the current configuration, so it changes when the screen width changes, for
    // example on rotation.
    val windowSize = LocalConfiguration.current.screenWidthDp / 3

    Card(
        modifier = Modifier
            .width(windowSize.dp)
            .height(180.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 5.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The caller's modifier is applied to the image, not to the Card, so the card's size
            // stays fixed whatever the caller passes. The image's alpha is 0.08 for adult items
            // the user cannot access and 1.0 otherwise.
            AnimeCardImageView(
                animeList.image, modifier = modifier
                    .fillMaxSize()
                    .alpha(
                        if (animeList.isAnimeAdult && !canAccessAdultAnime()) 0.08f else 1.0f
                    )
            )

            // This strip is declared after the image, so it draws on top. Its height wraps the
            // text, so a longer title makes it grow upward from the bottom edge.
            Box(
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.5f))
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The explicit 12.sp fontSize takes precedence over the size in titleMedium.
                    // Titles longer than three lines end with an ellipsis.
                    Text(
                        text = animeList.name,
                        modifier = Modifier.fillMaxWidth().padding(8.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center
                    )

                    // Both conditions must hold, so a blank or whitespace-only episode never
                    // produces a bare "Episode " label.
                    if (animeList.episode.isNotBlank() && isNewEpisodes) {
                        Text(
                            text = "Episode ${animeList.episode}",
                            modifier = Modifier.fillMaxWidth().padding(8.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = MaterialTheme.typography.titleMedium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

    }
}
