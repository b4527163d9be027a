/*
 * Composable wrappers that lay out anime items in vertical lists, a one-column grid or horizontal
 * rows, and hand each row to a per-item content composable together with the index and the whole
 * list. The variants differ mainly in the fixed values they supply: plain lists pass an
 * already-finished paging state or a no-op action, while the paging variants forward the caller's
 * endReached, isLoading and loadNext so that the next page can be requested as the user scrolls.
 * Click actions are passed through untouched, some taking an id string and others the whole item.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.screens.search.SearchViewItem

/**
 * Each item is passed by position, so the arguments must keep matching the order of this
 * HorizontalAnimeCardListItemContent overload.
 */
@Composable
fun HorizontalAnimeCardList(
    animeList: List<HorizontalAnimeCardViewItem>,
    modifier: Modifier,
    isAddButtonRemove: Boolean,
    goToDetailAction: (String) -> Unit = {},
    removeMyListAction: (String) -> Unit = {},
) {
    LazyColumn(modifier = modifier) {
        // Items are created by count rather than by element, so the item content receives only the
        // index and must look the element up in animeList itself.
        items(animeList.size) { index ->
            HorizontalAnimeCardListItemContent(
                index,
                animeList,
                isAddButtonRemove,
                removeMyListAction,
                goToDetailAction,
            )
        }
    }
}

@Composable
fun ReleaseScreenAnimeCardList(
    animeList: List<HorizontalAnimeCardViewItem>,
    modifier: Modifier,
    goToDetailAction: (String) -> Unit = {},
) {
    // The remove-button flag is fixed to true and the remove action is a no-op, so callers can
    // only supply navigation to the detail screen.
    LazyColumn(modifier = modifier) {
        items(animeList.size) { index ->
            HorizontalAnimeCardListItemContent(
                index,
                animeList,
                isAddButtonRemove = true,
                removeMyListAction = {},
                goToDetailAction,
            )
        }
    }
}

@Composable
fun PagingHorizontalAnimeCardList(
    animeList: List<HorizontalAnimeCardViewItem>,
    modifier: Modifier,
    isAddButtonRemove: Boolean,
    loadNext: () -> Unit,
    endReached: Boolean,
    isLoading: Boolean,
    goToDetailAction: (String) -> Unit = {},
    adultAction: () -> Unit = {},
    removeMyListAction: (HorizontalAnimeCardViewItem) -> Unit = {},
) {
    LazyColumn(modifier = modifier) {
        // The lambda's anime value is not used; HorizontalAnimeCardListPagingItem returns a
        // function that is then called with this LazyItemScope and the index.
        itemsIndexed(
            items = animeList
        ) { index, anime ->
            HorizontalAnimeCardListPagingItem(
                items = animeList,
                animeList = animeList,
                endReached = endReached,
                isLoading = isLoading,
                loadNext = loadNext,
                isAddButtonRemove = isAddButtonRemove,
                removeMyListAction = removeMyListAction,
                goToDetailAction = goToDetailAction,
                adultAction = adultAction
            )(this, index)
        }
    }
}

@Composable
fun PagingLazyGridList(
    animeList: List<HorizontalAnimeCardViewItem>,
    modifier: Modifier,
    loadNext: () -> Unit,
    endReached: Boolean,
    isLoading: Boolean,
    goToDetailAction: (String) -> Unit = {},
    removeMyListAction: (HorizontalAnimeCardViewItem) -> Unit = {},
) {
    val screenWidthDp =
        LocalConfiguration.current.screenWidthDp / 3
    // With GridCells.Fixed(1) the grid has exactly one column, so it lays items out like a
    // vertical list.
    LazyVerticalGrid(
        columns = GridCells.Fixed(1),
        modifier = modifier
    ) {
        // On an empty list no item is composed, so loadNext is never triggered from this grid.
        itemsIndexed(
            items = animeList
        ) { index, anime ->
            // Request the next page once the last item is composed.
            if (index >= animeList.size - 1 && !endReached && !isLoading) loadNext()
            // The caller's removeMyListAction is wired to the card's addListClickAction, so a tap
            // on that button receives the whole item.
            HorizontalAnimeCard(
                animeList = anime,
                modifier = Modifier.padding(bottom = 8.dp),
                goToDetailAction = goToDetailAction,
                addListClickAction = removeMyListAction
            )
        }
    }
}

@Composable
fun DetailAnimeCardList(
    animeList: List<HorizontalAnimeCardViewItem>,
    modifier: Modifier,
    navigateToDetailScreen: (String) -> Unit,
) {
    LazyRow(modifier = modifier) {
        // Reuses the paging item content with endReached true, isLoading false and a no-op
        // loadNext, so this row shows a fixed list and never requests more.
        itemsIndexed(animeList) { index, anime ->
            PagingDetailAnimeCardListItemContent(
                index,
                animeList,
                animeList,
                endReached = true,
                isLoading = false,
                loadNext = {},
                navigateToDetailScreen
            )
        }
    }
}

@Composable
fun PagingDetailAnimeCardList(
    animeList: List<HorizontalAnimeCardViewItem>,
    modifier: Modifier,
    endReached: Boolean,
    isLoading: Boolean,
    loadNext: () -> Unit,
    navigateToDetailScreen: (String) -> Unit,
) {
    LazyRow(modifier = modifier) {
        // Same row as DetailAnimeCardList, except that the caller's paging state and loadNext are
        // passed through so more items can be loaded.
        itemsIndexed(animeList) { index, anime ->
            PagingDetailAnimeCardListItemContent(
                index,
                animeList,
                animeList,
                endReached,
                isLoading,
                loadNext,
                navigateToDetailScreen
            )
        }
    }
}

@Composable
fun EmptyDetailAnimeCardList(modifier: Modifier) {
    // An empty row that still applies the modifier.
    LazyRow(modifier = modifier) {

    }
}

@Composable
fun HorizontalSearchAnimeCardList(
    animeList: List<SearchViewItem>,
    modifier: Modifier,
    navigateToDetailScreen: (SearchViewItem) -> Unit,
) {
    // Navigation receives the whole SearchViewItem instead of an id string.
    LazyColumn(modifier = modifier) {
        itemsIndexed(animeList) { index, anime ->
            HorizontalSearchAnimeCardListItemContent(
                index,
                animeList,
                navigateToDetailScreen
            )
        }
    }
}
