/*
 * Adapts a span function that also needs the item into a (scope, index) span callback, and looks
 * the item up by index on each call.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.aldevel.animeson.screens.usersetup.CustomChipListItem

class YearItemSpan(
    private val span: (LazyGridItemSpanScope, Int, CustomChipListItem) -> GridItemSpan,
    private val items: List<CustomChipListItem>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The lookup uses the list captured at construction, so a changed list needs a new instance.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, index, items[index])
}
