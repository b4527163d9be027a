/*
 * Each call returns a new mutableStateOf(false), so every caller gets its own flag starting false.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowModalSheetState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}
