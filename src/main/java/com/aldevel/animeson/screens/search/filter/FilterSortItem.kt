/*
 * Draws one sort option as a chip in a lazy grid and lets the user pick it; the grid calls invoke
 * with the cell index.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.screens.search.TextChipWithIconVisibility

internal class FilterSortItem(
    private val items: List<String>,
    private val isSelectedSort: MutableState<Int>,
    private val selectedSortType: MutableState<String>,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Only the cell whose index equals the stored sort index is highlighted; for example, a
        // stored 2 highlights the third item alone.
        val isSelected: Boolean = getSelectedSortIndex(isSelectedSort) == index
        val item = items[index]
        // The click writes the index first, then the text, so both states name the same entry of
        // items.
        TextChipWithIconVisibility(
            isSelected = isSelected,
            onChecked = {
                setSelectedSortIndex(isSelectedSort, index)
                setSelectedSortType(selectedSortType, item)
            },
            isCategoriesView = true,
            text = item
        )
    }
}
