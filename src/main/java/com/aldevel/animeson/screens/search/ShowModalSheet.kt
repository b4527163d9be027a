/*
 * Launches a coroutine in the given scope that animates the modal bottom sheet open, and returns
 * its Job.
 */
package com.aldevel.animeson.screens.search

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun showModalSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState) = scope.launch {
    sheetState.show()
}
