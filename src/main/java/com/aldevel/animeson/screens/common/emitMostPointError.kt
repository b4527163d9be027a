/*
 * Wraps the error code and message in MostPointState.Error for point-info observers.
 */
package com.aldevel.animeson.screens.common

suspend fun CommonViewModel.emitMostPointError(code: Int, message: String) {
        _userPointInfo.emit(MostPointState.Error(code, message))
}
