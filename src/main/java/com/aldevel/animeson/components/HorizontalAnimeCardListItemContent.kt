/*
 * Renders one row of a lazy list as a horizontal anime card with 8 dp of bottom spacing, reading
 * the item at index and passing clicks on to the caller's callbacks.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

@Composable
internal fun LazyItemScope.HorizontalAnimeCardListItemContent(
    index: Int,
    items: List<HorizontalAnimeCardViewItem>,
    isAddButtonRemove: Boolean,
    removeMyListAction: (String) -> Unit,
    goToDetailAction: (String) -> Unit
) {
    // The card's list button hands back the whole item, but the caller's action takes only its
    // animeId, so a remembered adapter does the conversion; keying remember on each callback keeps
    // the same lambda across recompositions until that callback changes.
    HorizontalAnimeCard(
        animeList = items[index],
        modifier = Modifier.padding(bottom = 8.dp),
        isAddButtonRemove = isAddButtonRemove,
        addListClickAction = remember(removeMyListAction) {
            { anime: HorizontalAnimeCardViewItem -> removeMyListAction(anime.animeId) }
        },
        goToDetailAction = remember(goToDetailAction) {
            { animeId: String -> goToDetailAction(animeId) }
        },
    )
}
