/*
 * Wraps the throwable in MostPointState.Exception and emits it on the point-info flow.
 */
package com.aldevel.animeson.screens.common

suspend fun CommonViewModel.emitMostPointException(e: Throwable) {
        _userPointInfo.emit(MostPointState.Exception(e))
}
