/*
 * Emits the Error splash state; the code and message are not forwarded.
 */
package com.aldevel.animeson.screens.common

suspend fun CommonViewModel.emitChangeStateError(code: Int, message: String) {
    _splashState.emit(SplashState.Error)
}
