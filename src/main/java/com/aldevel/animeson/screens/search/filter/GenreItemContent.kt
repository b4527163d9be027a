/*
 * Renders one genre chip for each lazy-grid cell by implementing the composable grid-item
 * signature as a class. Every chip reads the same shared MutableState holders, so a click in one
 * cell restyles the others on recomposition.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.screens.search.TextChipWithIconVisibility
import com.aldevel.animeson.screens.usersetup.CustomChipListItem

class GenreItemContent(
    private val items: List<String>,
    private val isSelectedGenre:  MutableState<Int>,
    private val selectedGenre:  MutableState<String>,
    private val selectedGenreList: MutableState<List<CustomChipListItem>>
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) = with(scope) {
        // This throws if the grid has more cells than items, so the grid's count must come from
        // this same list.
        val item = items[index]
        // Selection is single-choice by index: only the cell whose index equals isSelectedGenre is
        // drawn as selected.
        TextChipWithIconVisibility(
            isSelected = index == isSelectedGenre.value,
            text = item,
            onChecked = FilterGenreChipClick(index, item, isSelectedGenre, selectedGenre),
            isCategoriesView = true,
            onClickedCategories = FilterGenreSelectAll(index, selectedGenreList)
        )
    }
}
