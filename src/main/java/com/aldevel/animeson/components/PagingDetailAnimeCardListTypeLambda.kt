package com.aldevel.animeson.components

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

internal class PagingDetailAnimeCardListTypeLambda(
    private val animeList: List<HorizontalAnimeCardViewItem>
) : Function1<Int, Any?> {
    // No content type is used; the item is still looked up by index.
    override fun invoke(index: Int): Any? {
        // Index lookup is kept so an out-of-range index throws; the result itself is unused.
        animeList[index]
        return null
    }
}
