/*
 * Launches a coroutine that resets the show flag and then suspends until the bottom sheet has
 * finished hiding.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun hideModalSheetOnHide(scope: CoroutineScope, sheetState: ModalBottomSheetState, showModalSheet: MutableState<Boolean>) = scope.launch {
    setShowModalSheet(showModalSheet, false)
    sheetState.hide()
}
