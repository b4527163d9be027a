/*
 * Handles a tap on a last-watched entry by its list position: it copies the entry's name, episode
 * and id into shared Compose states, passes the id to the player view model, stores the index,
 * then opens the bottom sheet.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class LastWatchedItemClick constructor(
    private val lastWatchedList: SnapshotStateList<LastWatchedViewItem>,
    private val playerViewModel: VideoPlayerViewModel,
    private val scope: CoroutineScope,
    private val animeNameState: MutableState<String>,
    private val episodeState: MutableState<String>,
    private val animeIdState: MutableState<String>,
    private val selectedIndexState: MutableState<Int>,
    private val sheetState: ModalBottomSheetState
) : (Int) -> Unit {
    /**
     * The index must be a valid position in lastWatchedList, or the lookups throw.
     */
    override fun invoke(index: Int) {
        animeNameState.value = lastWatchedList[index].animeName
        episodeState.value = lastWatchedList[index].episode
        animeIdState.value = lastWatchedList[index].animeId

        playerViewModel.selectedAnimeId = lastWatchedList[index].animeId
        selectedIndexState.value = index

        // show() is a suspend call that animates the sheet, so it is launched in the given scope.
        scope.launch {
            sheetState.show()
        }
    }
}
