/*
 * Gives a lazy grid a per-index content-type callback over the year items.
 */
package com.aldevel.animeson.screens.search.filter

import com.aldevel.animeson.screens.usersetup.CustomChipListItem

class YearItemType(
    private val items: List<CustomChipListItem>
) : (Int) -> Any? {
    // Year items share no content type
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
