/*
 * Publishes SplashState.Exception on the splash flow; the emitted state holds no throwable.
 */
package com.aldevel.animeson.screens.common

internal suspend fun CommonViewModel.emitSplashException(e: Throwable) {
    _splashState.emit(SplashState.Exception)
}
