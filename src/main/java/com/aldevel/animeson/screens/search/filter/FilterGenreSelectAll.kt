/*
 * Select-all action for genre chips: reads the chip list from state, applies checkIsSelected with
 * the captured index, and stores the returned list back into that same state.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.runtime.MutableState
import com.aldevel.animeson.extansions.checkIsSelected
import com.aldevel.animeson.screens.usersetup.CustomChipListItem

internal class FilterGenreSelectAll(
    private val index: Int,
    private val selectedGenreList: MutableState<List<CustomChipListItem>>,
) : Function0<Unit> {
    override fun invoke() {
        setSelectedGenreList(selectedGenreList, getSelectedGenreList(selectedGenreList).checkIsSelected(index))
    }
}
