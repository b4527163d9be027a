/*
 * Handler that replaces the shared year list with the result of checkIsSelected at this chip's
 * index.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.runtime.MutableState
import com.aldevel.animeson.extansions.checkIsSelected
import com.aldevel.animeson.screens.usersetup.CustomChipListItem

class YearChipToggleList(
    private val index: Int,
    private val selectedYearList:  MutableState<List<CustomChipListItem>>,
) : () -> Unit {
    override fun invoke() {
        // Assigning a new list to the state, rather than changing the old one, is what lets
        // Compose see the change and recompose.
        selectedYearList.value =
            selectedYearList.value.checkIsSelected(index)
    }
}
