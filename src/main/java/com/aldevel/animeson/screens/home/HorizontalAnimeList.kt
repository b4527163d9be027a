/*
 * Two horizontally scrolling card rows for the home screen, laid out the same way: 8 dp at each
 * end, 8 dp between cards and an optional bottom inset. Both report taps by list index, so callers
 * must look the index up in the same list they passed in.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.extansions.canAccessAdultAnime

/**
 * A home row of anime cards. A tap on an adult card the user may not open goes to popupMenu,
 * any other tap to itemClick; itemCount shows the episode on the cards. paddingValues, when
 * given, is added below the row.
 */
@Composable
fun HorizontalAnimeList(
    paddingValues: Dp?,
    items: List<HomeAnimeCardViewItem>,
    itemCount: Boolean = false,
    popupMenu: (Int) -> Unit,
    itemClick: (Int) -> Unit
) {
    // contentPadding, unlike padding on the row, lets cards scroll through the 8 dp ends; a null
    // paddingValues means no bottom inset.
    LazyRow(
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = paddingValues ?: 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(items) { index, item ->
            HomeAnimeCard(
                animeList = item,
                modifier = Modifier.clickable {
                    // Adult access is checked when the card is tapped. For example, an adult card
                    // at index 2, tapped by a user without access, calls popupMenu(2) and never
                    // itemClick, while a non-adult card always calls itemClick.
                    if (item.isAnimeAdult && !canAccessAdultAnime()) popupMenu(index) else itemClick(index)
                },
                isNewEpisodes = itemCount
            )
        }
    }
}

/**
 * The "continue watching" row: a tap resumes the item, a long press selects it for the sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalAnimeListLastWatched(
    paddingValues: Dp?,
    items: List<LastWatchedViewItem>,
    itemClick: (Int) -> Unit,
    onLastWatchedItemSelected: (Int) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = paddingValues ?: 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // combinedClickable needs the ExperimentalFoundationApi opt-in above, and a long press
        // does not also fire onClick.
        itemsIndexed(items) { index, item ->
            LastWatchAnimeCard(
                lastWatchedViewItem = item,
                modifier = Modifier.combinedClickable(
                    onClick = { itemClick(index) },
                    onLongClick = { onLastWatchedItemSelected(index) }
                )
            )
        }
    }
}
