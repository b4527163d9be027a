/*
 * Click handler for a year chip that stores the chip's index and title in shared state. It ignores
 * the checked flag, so every call selects the chip.
 */
package com.aldevel.animeson.screens.search.filter

import androidx.compose.runtime.MutableState
import com.aldevel.animeson.screens.usersetup.CustomChipListItem

class YearChipSelect(
    private val index: Int,
    private val item: CustomChipListItem,
    private val isSelectedYear:  MutableState<Int>,
    private val selectedYear:  MutableState<String>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isSelectedYear.value = index
        selectedYear.value = item.title
    }
}
