/*
 * Records the my-list action, then re-emits the cached detail item with its check flag set only
 * when the action is ADD.
 */
package com.aldevel.animeson.screens.detail

import com.aldevel.animeson.data.request.ActionStatus

suspend fun DetailViewModel.addMyListStatus(actionStatus: ActionStatus) {
    action = actionStatus
    val item = _detailCopyList.value?.copy(
        isToCheckWatched = action == ActionStatus.ADD,
    )

    _detailState.emit(DetailState.Success(item!!))
}
