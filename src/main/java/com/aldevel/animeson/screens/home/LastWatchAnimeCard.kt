/*
 * Draws a fixed-size card for an item the user watched before. The item's image fills the card. A
 * half-transparent black strip at the bottom shows the name and the episode, and once playback has
 * started it also shows the saved position and a progress bar. The card width comes from the
 * screen width, and the caller's modifier reaches only the image.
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
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aldevel.animeson.components.AnimeCardImageView
import com.aldevel.animeson.extansions.calculateProgress
import com.aldevel.animeson.extansions.convertToTime

@Composable
fun LastWatchAnimeCard(
    lastWatchedViewItem: LastWatchedViewItem,
    modifier: Modifier
) {

    // The screen width is an Int in dp, read from the current configuration, so the card is sized
    // again when the configuration changes.
    val width = LocalConfiguration.current.screenWidthDp

    // This yields a Double, for example 360 / 2.5 = 144.0, which becomes 144 dp below and is
    // reused for the progress bar width.
    val desiredWidth = (width/2.5)

    // The card uses its own fresh Modifier with a fixed 250 dp height, so sizing or padding passed
    // in by the caller never reaches the card itself.
    Card(
        modifier = Modifier
            .width(desiredWidth.dp)
            .height(250.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 5.dp)
    ) {
        Box (
            modifier= Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The modifier from the parameter is applied here, so anything the caller adds to it
            // affects only the image layer.
            AnimeCardImageView(
                image = lastWatchedViewItem.image,
                modifier = modifier.fillMaxSize()
            )
            // Declared after the image, so it draws on top of it. It is pinned to the bottom and
            // is only as tall as its text and bar need.
            Box (
                modifier = Modifier
                    .background(Color.Black.copy(alpha = 0.5f))
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),

                contentAlignment = Alignment.TopStart
            ){
                Column (
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    // Because softWrap is false, the name stays on one line and is cut with an
                    // ellipsis unless it holds explicit line breaks, even though maxLines allows
                    // three.
                    Text(
                        text = lastWatchedViewItem.animeName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 3,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The label joins the fixed word "Episode" with the episode value, for example
                    // "Episode 5".
                    Text(
                        text = "Episode ${lastWatchedViewItem.episode}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 3,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // With a position of zero or less, the time text and the progress bar are both
                    // left out, and the strip shows only the name and the episode.
                    if (lastWatchedViewItem.currentTime>0){
                        Text(
                            text = lastWatchedViewItem.currentTime.convertToTime(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(4.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 3,
                            style = MaterialTheme.typography.titleMedium
                        )

                        // The indicator draws a fraction from 0 (empty) to 1 (full), which here
                        // comes from the current time measured against the total time. The clip
                        // gives the bar rounded ends.
                        LinearProgressIndicator(
                            progress = lastWatchedViewItem.currentTime.calculateProgress(
                                lastWatchedViewItem.totalTime),
                            modifier = Modifier
                                .padding(4.dp)
                                .width(desiredWidth.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            color = MaterialTheme.colorScheme.primary,
                            backgroundColor = MaterialTheme.colorScheme.background
                        )
                    }
                }

            }
        }

    }

}
