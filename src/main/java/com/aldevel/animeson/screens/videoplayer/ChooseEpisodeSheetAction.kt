/*
 * Opens the modal bottom sheet for picking an episode. It writes the translated title and the
 * selector value 1 into shared state. Then, in a coroutine, it flips the shared visibility flag
 * and shows the sheet. DownloadEpisodeAction drives the same sheet with selector 2.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.aldevel.animeson.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChooseEpisodeSheetAction(
    private val activity: VideoPlayerActivity,
    private val scope: CoroutineScope,
    private val bottomSheetTitle: MutableState<String>,
    private val bottomSheetState: MutableState<Int>,
    private val sheetState: ModalBottomSheetState,
    private val showModalSheet: MutableState<Boolean>
): () -> Unit {
    override fun invoke(){
        bottomSheetTitle.value = activity.getString(R.string.choose_episode)
        bottomSheetState.value = 1
        // show() is a suspend call, so the flag flip and the show run inside the given scope.
        scope.launch {
            showModalSheet.value = !showModalSheet.value
            sheetState.show()
        }
    }
}
