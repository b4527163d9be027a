/*
 * Starts a download of a chosen episode through the shared bottom sheet, or, on the first
 * download, only raises the info dialog. Otherwise it swaps the current episode number and title
 * for the chosen one, sets download mode and opens the sheet with selector 2. A coroutine then
 * waits for the sheet to hide before putting the playing episode back.
 */
package com.aldevel.animeson.screens.videoplayer

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.aldevel.animeson.data.preference.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class DownloadEpisodeAction(
    private val scope: CoroutineScope,
    private val infoDialogShow: MutableState<Boolean>,
    private val currentEpisodeNumber: MutableState<Int>,
    private val episodeTitle: MutableState<String>,
    private val isDownload: MutableState<Boolean>,
    private val bottomSheetState: MutableState<Int>,
    private val sheetState: ModalBottomSheetState,
    private val showModalSheet: MutableState<Boolean>,
): (String) -> Unit {
    override fun invoke(s: String) {
        // The dismiss handlers in InfoDownloadDialog and LoadingDialogContent clear this flag, so
        // the call after a dismissed dialog takes the download path.
        if (AppPreferences.isFirstDownload) {
            infoDialogShow.value = true
        } else {
            // The episode number is made of the digits in the title
            val number = s.filter { it.isDigit() }.toInt()
            // For example, the title "Episode 12" gives "12" and then 12 on the line above. The
            // pair is captured before the writes below overwrite the shared state.
            val playing = currentEpisodeNumber.value to episodeTitle.value
            currentEpisodeNumber.value = number
            episodeTitle.value = s
            isDownload.value = true
            bottomSheetState.value = 2
            scope.launch {
                showModalSheet.value = !showModalSheet.value
                sheetState.show()
                // Once the sheet closes, downloaded or not, the playing episode is current again.
                snapshotFlow { sheetState.isVisible }.first { !it }
                currentEpisodeNumber.value = playing.first
                episodeTitle.value = playing.second
                isDownload.value = false
            }
        }
    }
}
