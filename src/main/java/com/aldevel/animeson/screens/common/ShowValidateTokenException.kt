package com.aldevel.animeson.screens.common

/**
 * Show validate token exception.
 *
 * @param e
 */
internal suspend fun CommonViewModel.showValidateTokenException(e: Throwable) {
    // The throwable is not kept; observers see only the Exception state.
    _splashState.emit(SplashState.Exception)
}
