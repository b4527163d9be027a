/*
 * Two composables draw horizontal anime cards, each with a rounded image on the left and a text
 * column on the right. Both size the image from the screen configuration: width is a third of the
 * screen width and height is the screen height divided by 4.2. The outer row is fixed to that
 * height. Where a year row is shown, the year text reports its measured height into remembered
 * state, and the thin divider beside it reads that state to match the text. HorizontalAnimeCard
 * chooses among several optional lines from the item's fields and can show a my-list toggle.
 * HorizontalSearchAnimeCard always shows the year and status row and hands the whole item to its
 * click callback.
 */
package com.aldevel.animeson.components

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.R
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.extansions.canAccessAdultAnime
import com.aldevel.animeson.screens.home.MyListAddButton
import com.aldevel.animeson.screens.search.SearchViewItem
import com.aldevel.animeson.ui.theme.White

/**
 * Picks its content from the item's fields. A non-empty episode replaces the year and status row.
 * A non-blank createdTime replaces the genres or watched-count line. The my-list button appears
 * unless isAddButtonRemove is true.
 */
@Composable
fun HorizontalAnimeCard(
    animeList: HorizontalAnimeCardViewItem,
    modifier: Modifier,
    isAddButtonRemove: Boolean = false,
    addListClickAction: (HorizontalAnimeCardViewItem) -> Unit = {},
    goToDetailAction: (String) -> Unit = {},
    adultAction: () -> Unit = {},
) {
    // Measured height of the year text, used for the divider beside it
    val yearTextSize = remember {
        // Starts at 0.dp, so the divider has no height on the first frame. Once the year text is
        // positioned, the state write triggers a recomposition at the measured height.
        mutableStateOf(0.dp)
    }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    // screenWidthDp is an Int, so the division drops the remainder. For example, 411 / 3 gives 137
    // dp.
    val imageWidth = (screenWidth / 3).dp
    // The Int divided by the Double 4.2 yields a Double, which is narrowed to a Float and turned
    // into dp at each use. For example, 891 / 4.2 gives about 212.14.
    val imageHeight = (screenHeight / 4.2).toFloat()
    val innerPadding = 8.dp
    val textStyle = MaterialTheme.typography.labelSmall
    // Fixing the row to the image height gives the text column's fillMaxHeight a bound equal to
    // the image height.
    Row(
        modifier =
        modifier
            .height(imageHeight.dp)
            .clickable {
                // When the item is adult and canAccessAdultAnime() returns false, the click goes
                // to adultAction and never reaches goToDetailAction.
                if (animeList.isAnimeAdult && !canAccessAdultAnime()) {
                    adultAction()
                } else {
                    goToDetailAction(animeList.animeId)
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The alpha uses the same adult check as the click handler. A restricted image is drawn at
        // 0.08 opacity, which makes it nearly invisible.
        BaseAsyncImage(
            model = animeList.animeImage,
            modifier =
            Modifier
                .width(imageWidth)
                .height(imageHeight.dp)
                .clip(RoundedCornerShape(innerPadding))
                .alpha(if (animeList.isAnimeAdult && !canAccessAdultAnime()) 0.08f else 1.0f),
        )
        Column(
            modifier =
            Modifier.padding(horizontal = innerPadding).fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weights of 2f here and 1f on the notification text, the title gets two
                // thirds of the row width. Titles longer than two lines are cut with an ellipsis.
                Text(
                    text = animeList.animeName,
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.weight(2f).padding(end = 4.dp),
                )

                // The underline appears only when notificationTime is not blank. An empty value
                // still takes its one-third share of the row.
                Text(
                    text = animeList.notificationTime,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
                    style = textStyle,
                    textDecoration =
                    if (animeList.notificationTime.isNotBlank()) TextDecoration.Underline else null,
                    textAlign = TextAlign.Center,
                    modifier =
                    Modifier
                        .weight(1f),
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // An item with an episode shows only the episode line, with no year, divider or
            // status.
            if (animeList.episode.isNotEmpty()) {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Keying remember on the state holder and the density keeps the same callback
                    // across recompositions. The callback is rebuilt only if the density changes.
                    // It converts the measured pixel height to dp using the current density.
                    val animeYearOnGlobalPosition =
                        remember(yearTextSize, density) {
                            { globalPositionedParameter: LayoutCoordinates ->
                                yearTextSize.value =
                                    with(density) { globalPositionedParameter.size.height.toDp() }
                            }
                        }

                    Text(
                        text = "Episode ${animeList.episode}",
                        color = MaterialTheme.colorScheme.secondary,
                        style = textStyle,
                        modifier = Modifier.onGloballyPositioned(animeYearOnGlobalPosition),
                    )
                }
            } else {
                // This is the year, divider and status row used when there is no episode.
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    val animeYearOnGlobalPosition =
                        remember(yearTextSize, density) {
                            { globalPositionedParameter: LayoutCoordinates ->
                                yearTextSize.value =
                                    with(density) { globalPositionedParameter.size.height.toDp() }
                            }
                        }

                    Text(
                        text = animeList.animeYear,
                        color = MaterialTheme.colorScheme.secondary,
                        style = textStyle,
                        modifier = Modifier.onGloballyPositioned(animeYearOnGlobalPosition),
                    )
                    // A 9dp width with 4dp of horizontal padding on each side leaves a 1dp-wide
                    // strip. Its height follows the measured height of the year text.
                    Divider(
                        modifier =
                        Modifier
                            .width(9.dp)
                            .height(yearTextSize.value)
                            .padding(horizontal = 4.dp),
                        color = White,
                    )
                    Text(
                        text = animeList.animeStatus.status,
                        color = MaterialTheme.colorScheme.primary,
                        style = textStyle,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // A non-blank createdTime shows the "added on" string followed by that time. In that
            // case the genres and watched count are not shown.
            if (animeList.createdTime.isNotBlank()) {
                Text(
                    text = stringResource(R.string.added_on) + " " + animeList.createdTime,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                    style = textStyle,
                )
            } else {
                // Empty genres fall back to the watched count. For example, a totalWatchedCount of
                // 3 gives "3 " followed by the times_watched string.
                Text(
                    text =
                    if (animeList.genres.isEmpty()) {
                        "${animeList.totalWatchedCount} " + stringResource(R.string.times_watched)
                    } else {
                        animeList.genres
                    },
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                    style = textStyle,
                )
            }

            // The spacer sits inside the condition, so hiding the button also removes the gap
            // above it.
            if (!isAddButtonRemove) {
                Spacer(modifier = Modifier.height(innerPadding))
                // The icon shows Remove when the item is already in the list and Add otherwise.
                // The click passes the whole item to addListClickAction, which decides whether to
                // add or remove.
                val icon = if (animeList.isMyList) Icons.Default.Remove else Icons.Default.Add
                MyListAddButton(
                    onMyList = animeList.isMyList,
                    vectorDrawable = icon,
                    addToList = { addListClickAction(animeList) },
                )
            }
        }
    }
}

/**
 * Unlike HorizontalAnimeCard, the click here is not gated on adult access. navigateToDetailScreen
 * always receives the whole item, and only the image is dimmed.
 */
@Composable
fun HorizontalSearchAnimeCard(
    animeList: SearchViewItem,
    modifier: Modifier,
    navigateToDetailScreen: (SearchViewItem) -> Unit,
) {
    // Measured height of the year text, used for the divider beside it
    val yearTextSize = remember {
        mutableStateOf(0.dp)
    }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    val imageWidth = (screenWidth / 3).dp
    val imageHeight = (screenHeight / 4.2).toFloat()
    val textStyle = MaterialTheme.typography.labelSmall
    val innerPadding = 8.dp

    Row(
        modifier =
        modifier
            .height(imageHeight.dp)
            .clickable {
                navigateToDetailScreen(animeList)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Restricted adult images are dimmed to 0.08 opacity by the same check as in the other
        // card.
        BaseAsyncImage(
            model = animeList.animeImage,
            modifier =
            Modifier
                .alpha(if (animeList.isAnimeAdult && !canAccessAdultAnime()) 0.08f else 1.0f)
                .width(imageWidth)
                .height(imageHeight.dp)
                .clip(RoundedCornerShape(innerPadding)),
        )
        Column(
            modifier =
            Modifier
                .padding(horizontal = innerPadding)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // As the only weighted child, the title takes all of the row width. It is limited
                // to two lines with the default overflow and uses labelMedium instead of
                // labelLarge.
                Text(
                    text = animeList.animeName,
                    color = MaterialTheme.colorScheme.secondary,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.weight(2f).padding(end = 4.dp),
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier =
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Like the callback in the other card, it is remembered per state holder and
                // density and writes the year text height in dp.
                val animeYearOnGlobalPosition =
                    remember(yearTextSize, density) {
                        { globalPositionedParameter: LayoutCoordinates ->
                            yearTextSize.value =
                                with(density) { globalPositionedParameter.size.height.toDp() }
                        }
                    }
                Text(
                    text = animeList.animeYear,
                    color = MaterialTheme.colorScheme.secondary,
                    style = textStyle,
                    modifier = Modifier.onGloballyPositioned(animeYearOnGlobalPosition),
                )
                // This divider follows the same sizing as in the other card but uses the theme's
                // secondary color instead of White.
                Divider(
                    modifier =
                    Modifier
                        .width(9.dp)
                        .height(yearTextSize.value)
                        .padding(horizontal = 4.dp),
                    color = MaterialTheme.colorScheme.secondary,
                )
                Text(
                    text = animeList.animeStatus.status,
                    color = MaterialTheme.colorScheme.primary,
                    style = textStyle,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Empty genres leave the column ending after the year row and its spacer, with no
            // fallback line.
            if (animeList.genres.isNotEmpty()) {
                Text(
                    text = animeList.genres,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                    style = textStyle,
                )
            }
        }
    }
}
