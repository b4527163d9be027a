/*
 * Lists the splash flow stages as singletons without data; updateUserFromToken emits UpdateUser,
 * and the token error and exception handlers emit Error and Exception.
 */
package com.aldevel.animeson.screens.common

/**
 * Splash state.
 *
 */
sealed class SplashState {
    object Initial: SplashState()
    object Loading: SplashState()
    object ValidateToken: SplashState()
    object GetToken: SplashState()
    object UpdateUser: SplashState()
    object Done: SplashState()
    object ShowAd: SplashState()
    object BannedUser: SplashState()
    object Error: SplashState()
    object Exception: SplashState()
    object Update: SplashState()
}
