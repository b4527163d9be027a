/*
 * A no-op that accepts a card item and ignores it.
 */
package com.aldevel.animeson.components

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

fun HorizontalAnimeCardListGridIgnoreItem(item: HorizontalAnimeCardViewItem) { }
