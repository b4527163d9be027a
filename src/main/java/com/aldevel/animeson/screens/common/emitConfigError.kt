/*
 * Turns a failed config request into the Error splash state.
 */
package com.aldevel.animeson.screens.common

suspend fun CommonViewModel.emitConfigError(code: Int, message: String) {
    _splashState.emit(SplashState.Error)
}
