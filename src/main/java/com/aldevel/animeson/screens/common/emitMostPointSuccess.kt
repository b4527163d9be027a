/*
 * Emits the list of user items as MostPointState.Success on the point-info flow.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.screens.common.data.UserMiniItem

suspend fun CommonViewModel.emitMostPointSuccess(list: List<UserMiniItem>) {
            _userPointInfo.emit(MostPointState.Success(list))
}
