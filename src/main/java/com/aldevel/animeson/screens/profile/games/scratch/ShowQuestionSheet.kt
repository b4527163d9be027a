/*
 * Callback that opens the modal sheet and switches the sheet's content to the question body.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowQuestionSheet
    (
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val bottomSheetState: MutableState<BottomSheetState> ,
) : () -> Unit {
        override fun invoke() {
            scope.launch {
                sheetState.show()
            }
            // launch returns without waiting for the suspending show(), so this assignment does
            // not wait for the sheet animation to finish.
            bottomSheetState.value = BottomSheetState.Question
        }
}
