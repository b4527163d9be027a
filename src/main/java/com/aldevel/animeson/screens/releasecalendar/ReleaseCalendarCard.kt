/*
 * Renders one release-calendar entry as a tappable row, with a rounded cover image on the left and
 * a column beside it holding the title, the notification time above a status box, and the episode
 * text. Tapping anywhere on the row passes the item's animeId to goToDetailAction. Card height and
 * image width come from the current screen configuration in dp, so they scale with the device
 * screen.
 */
package com.aldevel.animeson.screens.releasecalendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.components.StatusBox
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

@Composable
fun ReleaseCalendarCard(animeList: HorizontalAnimeCardViewItem, goToDetailAction: (String) -> Unit, modifier: Modifier) {
    // Integer division drops the remainder, so a 411 dp wide screen gives a 137 dp image, about a
    // third of the width.
    val imageWidth = LocalConfiguration.current.screenWidthDp/3
    // Dividing by 4.2 yields a Double, which is narrowed to Float. An 840 dp tall screen gives 200
    // dp for both the row and the image height.
    val cardHeight = (LocalConfiguration.current.screenHeightDp/4.2).toFloat()
    // The caller's modifier comes first, so it can add width or padding. clickable follows height,
    // so the tap area covers the fixed card height.
    Row(modifier = modifier
        .height(cardHeight.dp)
        .clickable { goToDetailAction(animeList.animeId) }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        BaseAsyncImage(
            model = animeList.animeImage,
            modifier = Modifier
                .width(imageWidth.dp)
                .height(cardHeight.dp)
                .clip(shape = RoundedCornerShape(8.dp)))

        Column(modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically){
                // The title gets two thirds of the header row because its weight is 2f against 1f
                // for the status column. It wraps to at most two lines and then ends in an
                // ellipsis.
                Text(text = animeList.animeName,
                    modifier = Modifier
                        .weight(2f)
                        .padding(end = 4.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelLarge,
                    textAlign = TextAlign.Start)
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // Drawn in the secondary color at half alpha, underlined and centred within
                    // its one-third column.
                    Text(text = animeList.notificationTime,
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Shows the status string taken from the item's animeStatus.
                    StatusBox(title = animeList.animeStatus.status)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The episode text sits below a 16 dp gap under the header row, in the primary color.
            Text(text = animeList.episode,
                modifier = Modifier,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall)
        }
    }
}
