/*
 * Appends each reported color to the shared list and adds one to listSize, so the observable count
 * follows the list while both start in step.
 */
package com.aldevel.animeson.billing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import kotlin.Unit

internal class ColorCollector(
    private val colorList: MutableList<Color>,
    private val listSize: MutableState<Int>,
) : (Color) -> Unit {

    override fun invoke(color: Color) {
        colorList.add(color)
        listSize.value = listSize.value + 1
    }

}
