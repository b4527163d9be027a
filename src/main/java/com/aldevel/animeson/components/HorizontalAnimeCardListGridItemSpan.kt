/*
 * Turns a (scope, index, item) span function into a (scope, index) lambda for lazy grids by
 * fetching the item from items, so an out-of-range index throws.
 */
package com.aldevel.animeson.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

fun HorizontalAnimeCardListGridItemSpan(
    span: (scope: LazyGridItemSpanScope, index: Int, item: HorizontalAnimeCardViewItem) -> GridItemSpan,
    items: List<HorizontalAnimeCardViewItem>
) = { scope: LazyGridItemSpanScope, index: Int ->
        val item = items[index]
        span(scope, index, item)
    }
