/*
 * Emits a splash failure state that depends on the stored token: Exception when the token is
 * empty, otherwise Error.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.preference.AppPreferences

internal suspend fun CommonViewModel.emitTokenState() {
    if (AppPreferences.token == "") {
        _splashState.emit(SplashState.Exception)
    } else {
        _splashState.emit(SplashState.Error)
    }
}
