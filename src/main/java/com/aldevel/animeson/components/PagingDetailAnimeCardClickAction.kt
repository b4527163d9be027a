/*
 * Click handler bound to one list position: each call reads that position's animeId from the
 * captured list and passes it to the navigation callback.
 */
package com.aldevel.animeson.components

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

internal class PagingDetailAnimeCardClickAction(
    private val navigateToDetailScreen: (String) -> Unit,
    private val animeList: List<HorizontalAnimeCardViewItem>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        navigateToDetailScreen(animeList[index].animeId)
    }
}
