/*
 * Reports a failed status update by emitting false, then moving the splash flow to Error.
 */
package com.aldevel.animeson.screens.common

internal suspend fun CommonViewModel.onUserStatusUpdateFailed() {
    _userStatusSuccess.emit(false)
    _splashState.emit(SplashState.Error)
}
