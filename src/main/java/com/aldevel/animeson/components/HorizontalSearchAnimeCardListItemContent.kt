/*
 * Renders one search result row of a lazy list as a horizontal search card with 8 dp of bottom
 * spacing, passing the navigation callback through unchanged.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aldevel.animeson.screens.search.SearchViewItem

@Composable
internal fun LazyItemScope.HorizontalSearchAnimeCardListItemContent(
    index: Int,
    items: List<SearchViewItem>,
    navigateToDetailScreen: (SearchViewItem) -> Unit
) {
    // items[index] throws if index is outside the list, so index must come from this same list.
    HorizontalSearchAnimeCard(
        animeList = items[index],
        modifier = Modifier.padding(bottom = 8.dp),
        navigateToDetailScreen = navigateToDetailScreen,
    )
}
