/*
 * Suspends for 2000 ms, then publishes SplashState.GetToken on the splash state flow.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.response.UserResponse

import kotlinx.coroutines.delay

internal suspend fun CommonViewModel.emitTokenAfterDelay(response: UserResponse) {
    delay(2000)
    _splashState.emit(SplashState.GetToken)
}
