/*
 * Maps the throwable to the Exception splash state, without passing it on.
 */
package com.aldevel.animeson.screens.common

suspend fun CommonViewModel.emitConfigException(e: Throwable) {
    _splashState.emit(SplashState.Exception)
}
