/*
 * Publishes ProfileScreenState.Exception carrying the throwable on the user info flow.
 */
package com.aldevel.animeson.screens.common

internal suspend fun CommonViewModel.emitUserInfoException(e: Throwable) {
    _userInfo.emit(ProfileScreenState.Exception(e))
}
