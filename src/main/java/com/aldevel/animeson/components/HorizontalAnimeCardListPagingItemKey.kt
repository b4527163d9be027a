/*
 * Adapts an (index, item) key function into an index-only lambda by looking up the item in items.
 */
package com.aldevel.animeson.components

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

fun HorizontalAnimeCardListPagingItemKey(
    key: (index: Int, item: HorizontalAnimeCardViewItem) -> Any,
    items: List<HorizontalAnimeCardViewItem>
) = { index: Int ->
        val item = items[index]
        key(index, item)
    }
