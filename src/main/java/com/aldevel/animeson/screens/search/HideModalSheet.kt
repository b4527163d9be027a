/*
 * Launches a coroutine that clears the sheet flag before the suspending hide animation runs, and
 * returns its Job.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun hideModalSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState, showModalSheet: MutableState<Boolean>) = scope.launch {
    // The flag changes at once, so observers react before the sheet finishes closing.
    setShowModalSheet(showModalSheet, false)
    sheetState.hide()
}
