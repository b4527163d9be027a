/*
 * Renders the home screen's remove sheet inside a column, wired to the shared list, states, view
 * model and sheet that the calling screen owns. The anime name and id are read when the sheet
 * composes. The episode and selected index are read only when the remove callback fires, so the
 * caller must set them before the user confirms.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.aldevel.animeson.data.request.WatchedPostBody
import com.aldevel.animeson.extansions.swapList
import com.aldevel.animeson.screens.detail.AddMyListBottomSheet
import com.aldevel.animeson.screens.videoplayer.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every dependency is held by reference, so the callback acts on the same list, states and sheet
 * that the caller composes.
 */
internal class HomeScreenContent(
    private val animeNameState: MutableState<String>,
    private val animeIdState: MutableState<String>,
    private val playerViewModel: VideoPlayerViewModel,
    private val lastWatchedList: SnapshotStateList<LastWatchedViewItem>,
    private val scope: CoroutineScope,
    private val episodeState: MutableState<String>,
    private val selectedIndexState: MutableState<Int>,
    private val sheetState: ModalBottomSheetState,
) {
    /**
     * As a ColumnScope extension it can only be invoked inside a Column's content. The filter
     * keeps each row whose position differs from the selected index: selecting 1 on [A, B, C]
     * hands [A, C] to swapList, while an out-of-range index keeps every row.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Opens the remove sheet; its callback marks the episode watched, drops the selected row
        // from the last-watched list, then hides the sheet.
        AddMyListBottomSheet(
            animeName = animeNameState.value,
            fromRemoveAnime = true,
            animeId = animeIdState.value,
            removeAnimeFromMutableList = {
                playerViewModel.postWatched(
                    episode = episodeState.value,
                    body = WatchedPostBody(
                        0, 0, true
                    )
                )
                val newList = lastWatchedList.filterIndexed { index, _ ->
                    index != selectedIndexState.value
                }
                lastWatchedList.swapList(newList)

                scope.launch {
                    // hide suspends while the sheet animates closed, so it runs in the launched
                    // coroutine and not directly in the plain callback.
                    sheetState.hide()

                }
            })
    }
}
