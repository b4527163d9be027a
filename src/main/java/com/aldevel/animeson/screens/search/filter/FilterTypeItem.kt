/*
 * Type-filter grid cell: the grid passes a cell index, and the cell checks the shared
 * selected-type index to decide highlighting and shows the matching text from items.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.screens.search.TextChipWithIconVisibility

/**
 * Grid cell showing one type chip; selecting it stores its index and text.
 */
internal class FilterTypeItem(
    private val items: List<String>,
    private val isSelectedType: MutableState<Int>,
    private val selectedType: MutableState<String>,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Highlight only when the stored type index matches this cell; for example, a stored 0
        // highlights the first type and no other.
        val isSelected: Boolean = getSelectedTypeIndex(isSelectedType) == index
        val item = items[index]
        // Clicking saves the index before the text, so both shared states point to the same entry
        // of items.
        TextChipWithIconVisibility(
            isSelected = isSelected,
            onChecked = {
                setSelectedTypeIndex(isSelectedType, index)
                setSelectedType(selectedType, item)
            },
            isCategoriesView = true,
            text = item
        )
    }
}
