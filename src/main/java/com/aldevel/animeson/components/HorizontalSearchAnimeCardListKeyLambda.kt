/*
 * Turns a key function of index and item into an index-only function by looking the item up in the
 * captured list.
 */
package com.aldevel.animeson.components

import com.aldevel.animeson.screens.search.SearchViewItem

internal class HorizontalSearchAnimeCardListKeyLambda(private val key: (index: Int, item: SearchViewItem) -> Any, private val items: List<SearchViewItem>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
