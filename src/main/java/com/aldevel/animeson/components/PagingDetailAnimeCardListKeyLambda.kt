/*
 * Turns a key function of index and item into an index-only key lookup over the captured anime
 * list.
 */
package com.aldevel.animeson.components

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

internal class PagingDetailAnimeCardListKeyLambda(private val key: (index: Int, item: HorizontalAnimeCardViewItem) -> Any, private val items: List<HorizontalAnimeCardViewItem>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
