/*
 * Draws one downloaded-anime row in Compose: a thumbnail sized from the screen with a centred play
 * button, beside a column holding the title, a length badge and a delete button. The caller
 * supplies the DownloadModel and two callbacks. Taps on the row or the play button report the
 * anime's id and title through clickedAction, while the delete button passes only the title to
 * removeAction. The layout keeps no state of its own and reads only the current screen
 * configuration.
 */
package com.aldevel.animeson.screens.download

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayCircleFilled
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.data.model.DownloadModel
import com.aldevel.animeson.ui.theme.Malachite

@Composable
fun DownloadView(
    animeList: DownloadModel,
    totalLength: String,
    removeAction: (String) -> Unit,
    clickedAction:(id:String,name:String) -> Unit,
    progress: String
) {
    // Dividing by 2.5 makes this a Double, so a 400 dp wide screen gives a 160.0 dp thumbnail; it
    // is recomputed from LocalConfiguration on each recomposition, so a rotation resizes it.
    val screenWidth = LocalConfiguration.current.screenWidthDp / 2.5
    // Integer division truncates here, so an 800 dp tall screen gives 133 dp; the image box and
    // the text column both use this height so their tops and bottoms line up.
    val screenHeight = LocalConfiguration.current.screenHeightDp / 6
    Row(
        Modifier
            .fillMaxSize()
            .clickable {
                // A tap on the row only opens finished downloads; while isFinish is false the tap
                // is ignored.
                if (animeList.isFinish)
                    clickedAction(animeList.animeId, animeList.animeTitle)
            },
        Arrangement.Start,
        Alignment.Top
    ) {

        Box(
            modifier = Modifier
                .width(screenWidth.dp)
                .height(screenHeight.dp)
        ) {
            BaseAsyncImage(
                model = animeList.animeImage,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .width(screenWidth.dp)
                    .height(screenHeight.dp)
            )
            // The play button calls clickedAction without checking isFinish, so it fires for
            // unfinished downloads too.
            IconButton(
                onClick = {
                    clickedAction(animeList.animeId, animeList.animeTitle)
                },
                modifier = Modifier.align(Alignment.Center)
            ) {
                Icon(
                    imageVector = Icons.Filled.PlayCircleFilled,
                    modifier = Modifier.align(Alignment.Center),
                    contentDescription = null
                )
            }
        }
        // With SpaceBetween, the title sits at the top and the badge and delete row sit at the
        // bottom of this thumbnail-height column.
        Column(
            Modifier
                .height(screenHeight.dp)
                .padding(horizontal = 8.dp),
            Arrangement.SpaceBetween,
            Alignment.Start
        ) {
            // Long titles are cut to two lines with an ellipsis, and the end padding keeps them
            // off the column edge.
            Text(
                text = animeList.animeTitle,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.secondary,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(end = 4.dp),
                maxLines = 2
            )
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                // wrapContentWidth lets the tinted badge shrink to fit the length text instead of
                // stretching across the row.
                Box(modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(Malachite.copy(0.1f))
                    .wrapContentWidth()) {
                    Text(
                        text = totalLength,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.secondary,
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical =4.dp),
                        textAlign = TextAlign.Center
                    )
                }
                // removeAction receives animeTitle rather than animeId, so the caller has to find
                // the download to delete by its title.
                IconButton(onClick = { removeAction(animeList.animeTitle) }) {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }
    }
}
