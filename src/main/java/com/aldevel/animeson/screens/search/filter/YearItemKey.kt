/*
 * Turns a key function that takes an index and an item into the index-only key callback a lazy
 * grid expects.
 */
package com.aldevel.animeson.screens.search.filter

import com.aldevel.animeson.screens.usersetup.CustomChipListItem

class YearItemKey(
    private val key: (Int, CustomChipListItem) -> Any,
    private val items: List<CustomChipListItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
