/*
 * Marks the splash flow as finished by emitting SplashState.Done.
 */
package com.aldevel.animeson.screens.common

private suspend fun CommonViewModel.emitDoneState() {
    _splashState.emit(SplashState.Done)
}
