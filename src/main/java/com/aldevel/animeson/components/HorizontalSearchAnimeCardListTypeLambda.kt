package com.aldevel.animeson.components

import com.aldevel.animeson.screens.search.SearchViewItem

internal class HorizontalSearchAnimeCardListTypeLambda(private val items: List<SearchViewItem>) : Function1<Int, Any?> {
    // No content type is used; the item is still looked up by index.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, even though the result is discarded.
        items[index]
        return null
    }
}
