/*
 * Hides a modal bottom sheet by first clearing the visibility flag, then suspending until the
 * sheet's hide animation finishes.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideModalSheet(
    sheetState: ModalBottomSheetState,
    showModalSheet: MutableState<Boolean>
) {
    showModalSheet.value = false
    sheetState.hide()
}
