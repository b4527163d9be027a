package com.aldevel.animeson.screens.common

/**
 * Show validate token error.
 *
 * @param code
 * @param message
 */
internal suspend fun CommonViewModel.showValidateTokenError(code: Int, message: String) {
    // Code and message are dropped; observers only learn that validation failed.
    _splashState.emit(SplashState.Error)
}
