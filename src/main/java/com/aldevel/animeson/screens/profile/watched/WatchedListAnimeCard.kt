/*
 * Draws one watched-list entry as a horizontal card, with the poster on the left and a column on
 * the right holding the title, the added-on text, and a year and status row. A tap passes the
 * item's animeId to goToDetailPage, and a long press passes the whole item to removeAction. The
 * year text's measured height is stored in state and read back as the divider's height, so the
 * separator matches the text after a recomposition.
 */
package com.aldevel.animeson.screens.profile.watched

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.components.BaseAsyncImage
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.ui.theme.White

@Composable
fun WatchedListAnimeCard(
    horizontalAnimeCardViewItem: HorizontalAnimeCardViewItem,
    modifier: Modifier,
    goToDetailPage: (String) -> Unit,
    removeAction: (HorizontalAnimeCardViewItem) -> Unit
) {
    // Integer division, so a 360 dp wide screen gives 120 dp and any remainder is dropped; the
    // height divides by a Double, so 800 dp gives about 190.48, which is turned into a Float
    // before becoming dp.
    val cardWidth = LocalConfiguration.current.screenWidthDp / 3
    val cardHeight = LocalConfiguration.current.screenHeightDp / 4.2
    // Starts at 0.dp, so the divider has no height on the first frame until the year text has been
    // measured.
    var yearTextSize by remember { mutableStateOf(0.dp) }
    val localDensity = LocalDensity.current
    // The click handlers are added after whatever the caller passed in, and the whole row becomes
    // the touch target for both tap and long press.
    val cardModifier = modifier.combinedClickable(
        onLongClick = { removeAction(horizontalAnimeCardViewItem) },
        onClick = { goToDetailPage(horizontalAnimeCardViewItem.animeId) }
    )
    Row(
        modifier = cardModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This 8 is used both as padding and as the poster's corner radius.
        val spaceTen = 8f
        // Padding comes after width and height, so it eats into the fixed poster size rather than
        // adding to it, and the clip then rounds only the inset image.
        BaseAsyncImage(
            model = horizontalAnimeCardViewItem.animeImage,
            modifier = Modifier
                .width(cardWidth.dp)
                .height(cardHeight.toFloat().dp)
                .padding(end = spaceTen.dp, bottom = spaceTen.dp)
                .clip(RoundedCornerShape(spaceTen.dp))
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at two lines, with an ellipsis when it is cut.
            Text(
                text = horizontalAnimeCardViewItem.animeName,
                modifier = Modifier.padding(bottom = spaceTen.dp),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelLarge,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The localized label and createdTime are joined with a single space, and createdTime
            // is shown exactly as stored.
            Text(
                text = stringResource(R.string.added_on) + " " + horizontalAnimeCardViewItem.createdTime,
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                style = MaterialTheme.typography.labelSmall
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spaceTen.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = horizontalAnimeCardViewItem.animeYear,
                    modifier = Modifier.onGloballyPositioned {
                        // Converts the measured pixel height to dp with the current density, so 42
                        // px at density 2.625 gives 16 dp; writing the state recomposes the
                        // divider.
                        yearTextSize = with(localDensity) { it.size.height.toDp() }
                    },
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelSmall
                )
                // Four dp of padding on each side of a 9 dp width leaves a 1 dp visible line.
                Divider(
                    modifier = Modifier
                        .width(9.dp)
                        .height(yearTextSize)
                        .padding(horizontal = 4.dp),
                    color = White
                )
                // The status uses the primary colour, while the year uses secondary.
                Text(
                    text = horizontalAnimeCardViewItem.animeStatus.status,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
