/*
 * Callback that switches the shared bottom sheet to selector 3, launches ShowSheetCoroutine to
 * display it, logs a debug line and sets isWebView to true.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class OpenErrorSheet(private val scope: CoroutineScope,
                              private val bottomSheetState: MutableState<Int>,
                              private val sheetState: ModalBottomSheetState,
                              private val showModalSheet: MutableState<Boolean>,
                              private val isWebView: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        bottomSheetState.value = 3
        // launch returns at once, so isWebView is set while the sheet may still be opening.
        scope.launch(block = ShowSheetCoroutine(sheetState, showModalSheet))
        Timber.d("SelectedUrl--->>>playererror")
        isWebView.value = true
    }
}
