/*
 * Callback that opens the clip bottom sheet: it sets the title from the clip string resource,
 * writes 0 to the sheet selector, then launches ShowSheetCoroutine in the given scope.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenClipSheet(private val activity: VideoPlayerActivity,
                             private val scope: CoroutineScope,
                             private val bottomSheetTitle: MutableState<String>,
                             private val bottomSheetState: MutableState<Int>,
                             private val sheetState: ModalBottomSheetState,
                             private val showModalSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        bottomSheetTitle.value = activity.getString(R.string.clip)
        bottomSheetState.value = 0
        // Both state writes come first, so the sheet already holds its new content when it opens.
        scope.launch(block = ShowSheetCoroutine(sheetState, showModalSheet))
    }
}
