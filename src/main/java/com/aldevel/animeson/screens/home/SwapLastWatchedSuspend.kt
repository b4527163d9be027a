/*
 * A private holder of a last-watched list and a state, invoked as a suspend extension on a
 * coroutine scope. When invoked, it passes the Success state's anime list to swapList on the held
 * list. Any state other than Success makes the cast throw.
 */
package com.aldevel.animeson.screens.home

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.aldevel.animeson.extansions.swapList
import kotlinx.coroutines.CoroutineScope

private class SwapLastWatchedSuspend(
    private val lastWatchedList: SnapshotStateList<LastWatchedViewItem>,
    private val lastWatchedState: LastWatchedState,
) {
    suspend operator fun CoroutineScope.invoke(boolean: Boolean) {
        lastWatchedList.swapList((lastWatchedState as LastWatchedState.Success).animeList)
    }
}
