/*
 * Suspending block launched by the sheet openers: it flips the showModalSheet flag, then suspends
 * in sheetState.show() until the modal sheet is shown.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ShowSheetCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val showModalSheet: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showModalSheet.value = !showModalSheet.value
        sheetState.show()
    }
}
