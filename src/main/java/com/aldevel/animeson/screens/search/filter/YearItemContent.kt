/*
 * Draws one year chip for each lazy-grid cell and wires two separate selections. A tap sets the
 * single selected year index and title, while the categories handler rewrites the shared year
 * list.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.screens.search.TextChipWithIconVisibility
import com.aldevel.animeson.screens.usersetup.CustomChipListItem

class YearItemContent(
    private val items: List<CustomChipListItem>,
    private val isSelectedYear: MutableState<Int>,
    private val selectedYear: MutableState<String>,
    private val selectedYearList: MutableState<List<CustomChipListItem>>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) = with(scope) {
        // The index must fall within items: for example, a grid of 5 cells over 4 years throws at
        // index 4.
        val item = items[index]

        // isSelected follows only the single-choice index, so isSelectedYear = 2 highlights just
        // the third chip.
        TextChipWithIconVisibility(
            isSelected = index == isSelectedYear.value,
            text = item.title,
            onChecked = YearChipSelect(index, item, isSelectedYear, selectedYear),
            isCategoriesView = true,
            onClickedCategories = YearChipToggleList(
                index,
                selectedYearList,
            )
        )
    }
}
