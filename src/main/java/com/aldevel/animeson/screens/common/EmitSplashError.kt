/*
 * Publishes SplashState.Error on the view model's splash state flow.
 */
package com.aldevel.animeson.screens.common

internal suspend fun CommonViewModel.emitSplashError() {
    _splashState.emit(SplashState.Error)
}
