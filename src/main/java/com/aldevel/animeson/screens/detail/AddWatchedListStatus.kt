/*
 * Updates the watched flag on the entry whose animeId matches, leaving all other entries
 * unchanged, then replaces the state with a copy holding the new list.
 */
package com.aldevel.animeson.screens.detail

import com.aldevel.animeson.data.request.ActionStatus

suspend fun DetailViewModel.addWatchedListStatus(id: String, actionStatus: ActionStatus) {
    actionWatched = actionStatus
    val item = state.items.map { item ->
        if (id == item.animeId) {
            item.copy(
                isWatched = actionStatus == ActionStatus.ADD,
            )
        } else item
    }
    state = state.copy(
        items = item,
    )
}
