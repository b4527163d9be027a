/*
 * Closes the modal sheet in a new coroutine in the scope: the show flag is set to false first,
 * then the sheet is hidden.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun hideModalSheetOnClose(scope: CoroutineScope, sheetState: ModalBottomSheetState, showModalSheet: MutableState<Boolean>) = scope.launch {
    setShowModalSheet(showModalSheet, false)
    sheetState.hide()
}
