/*
 * Builds a content-type lambda that reads items[index], so an out-of-range index throws, then
 * returns null.
 */
package com.aldevel.animeson.components

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

fun HorizontalAnimeCardListPagingItemContentType(
    items: List<HorizontalAnimeCardViewItem>
) = { index: Int ->
        items[index]
        null
    }
