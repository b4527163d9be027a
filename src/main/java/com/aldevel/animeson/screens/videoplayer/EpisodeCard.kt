/*
 * Draws one episode as a horizontal card with a thumbnail, the episode label, a watched toggle and
 * a download button. It keeps no state: everything shown comes from the passed
 * VideoPlayerEpisodeViewItem, and every tap is passed up through one of three callbacks with a
 * string from that item.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.ui.theme.Alert
import com.aldevel.animeson.ui.theme.Malachite

/**
 * The row and the download button pass the item's episode string, while the watched button passes
 * its animeId instead.
 */
@Composable
fun EpisodeCard(episodeViewItem: VideoPlayerEpisodeViewItem, modifier: Modifier, watchedClick: (String) -> Unit, downloadClick: (String) -> Unit, episodeClick: (String) -> Unit) {
    // The whole card is clickable and opens the episode, but taps on the two icon buttons are
    // handled by those buttons rather than by this row.
    Row(modifier = modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.tertiary)
        .clickable { episodeClick.invoke(episodeViewItem.episode) }, verticalAlignment = Alignment.CenterVertically) {
        // All three children are weighted 1, 1 and 2, so they split the row width by a quarter, a
        // quarter and a half. On a 400dp row that gives 100dp, 100dp and 200dp. The thumbnail box
        // is 50dp tall and clipped to rounded corners.
        Box(modifier = Modifier
            .weight(1f)
            .size(50.dp)
            .padding(start = 8.dp)
            .clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.TopStart) {
            BaseAsyncImage(episodeViewItem.animeImage, Modifier)
        }
        Text(text = episodeViewItem.episode, modifier = Modifier
            .padding(8.dp)
            .weight(1f), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.labelMedium)
        Row(modifier = Modifier
            .weight(2f)
            .padding(start = 8.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            // Tint follows isWatched: Malachite when watched, Alert when not.
            IconButton(onClick = { watchedClick.invoke(episodeViewItem.animeId) }, modifier = Modifier.padding(8.dp), colors = IconButtonDefaults.iconButtonColors(
                contentColor = if (episodeViewItem.isWatched) Malachite else Alert
            )) {
                // The icon follows the same flag, so colour and icon always change together.
                when (episodeViewItem.isWatched) {
                    true -> {
                        Icon(imageVector = Icons.Default.Visibility, contentDescription = null)
                    }
                    false -> {
                        Icon(imageVector = Icons.Default.VisibilityOff, contentDescription = null)
                    }
                }
            }
            // The download button always uses the Malachite tint, whatever the watched state.
            IconButton(onClick = { downloadClick.invoke(episodeViewItem.episode) }, modifier = Modifier.padding(8.dp), colors = IconButtonDefaults.iconButtonColors(
                contentColor = Malachite
            )) {
                Icon(imageVector = Icons.Default.Download, contentDescription = null)
            }
        }
    }
}
