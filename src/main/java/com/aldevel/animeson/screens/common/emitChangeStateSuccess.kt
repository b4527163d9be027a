/*
 * Passes the requested splash state to the splash flow after a successful state change.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.response.UserResponse

suspend fun CommonViewModel.emitChangeStateSuccess(state: SplashState, response: UserResponse) {
    _splashState.emit(state)
}
