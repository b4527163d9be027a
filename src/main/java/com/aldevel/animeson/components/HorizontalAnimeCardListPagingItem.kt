/*
 * Returns the composable body for one row of a paged lazy list. It draws the card at items[index]
 * and calls loadNext once the index reaches the end of animeList. Each card callback is wrapped
 * inside remember, keyed on the function passed in, so recomposition reuses the wrapper until that
 * function changes.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

fun HorizontalAnimeCardListPagingItem(
    items: List<HorizontalAnimeCardViewItem>,
    animeList: List<HorizontalAnimeCardViewItem>,
    endReached: Boolean,
    isLoading: Boolean,
    loadNext: () -> Unit,
    isAddButtonRemove: Boolean,
    removeMyListAction: (HorizontalAnimeCardViewItem) -> Unit,
    goToDetailAction: (id: String) -> Unit,
    adultAction: () -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index: Int ->
        val itemAtIndex = items[index]

        // Request the next page once the last item is reached
        if (
            index >= animeList.size - 1 &&
            animeList[0].next.isNotEmpty() &&
            !endReached && !isLoading
        ) {
            // Runs only when index is at least animeList.size - 1 (for example 19 with 20
            // entries), the first entry's next is non-empty, and the list is neither finished nor
            // loading.
            loadNext()
        }

        HorizontalAnimeCard(
            animeList = itemAtIndex,
            modifier = Modifier.padding(bottom = 8.dp),
            isAddButtonRemove = isAddButtonRemove,
            addListClickAction = remember(removeMyListAction) {
                HorizontalAnimeCardListPagingRemoveItemAction(removeMyListAction)
            },
            goToDetailAction = remember(goToDetailAction) {
                HorizontalAnimeCardListPagingDetailAction(goToDetailAction)
            },
            adultAction = remember(adultAction) {
                HorizontalAnimeCardListPagingAdultAction(adultAction)
            }
        )
    }
