/*
 * Supplies a new Compose MutableState<Boolean>, starting at false, each time the object is
 * invoked.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowModalSheetState: () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
