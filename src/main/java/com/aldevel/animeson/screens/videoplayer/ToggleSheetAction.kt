package com.aldevel.animeson.screens.videoplayer

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

/**
 * Coroutine action that toggles the modal sheet flag and shows the sheet.
 */
class ToggleSheetAction(
    private val sheetState: ModalBottomSheetState,   // Drives the Material sheet open/close animation
    private val showModalSheet: MutableState<Boolean> // Source of truth for the sheet visibility
) {
    /**
     * Inverts the visibility flag, then calls [ModalBottomSheetState.show] on [sheetState].
     */
    suspend operator fun invoke() {
        // The flag is inverted, not set, so calling this while the flag is already true sets it to
        // false even though show() still opens the sheet.
        showModalSheet.value = !showModalSheet.value
        // show() suspends until the open animation ends, so this must be called from a coroutine,
        // and the flag changes before the sheet becomes visible.
        sheetState.show()
    }
}
