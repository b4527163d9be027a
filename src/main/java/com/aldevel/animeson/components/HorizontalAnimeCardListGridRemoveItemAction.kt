/*
 * Wraps a remove-from-list callback in a new lambda that passes each card item through unchanged.
 */
package com.aldevel.animeson.components

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

fun HorizontalAnimeCardListGridRemoveItemAction(
    removeMyListAction: (item: HorizontalAnimeCardViewItem) -> Unit
) = { item: HorizontalAnimeCardViewItem ->
        removeMyListAction(item)
    }
