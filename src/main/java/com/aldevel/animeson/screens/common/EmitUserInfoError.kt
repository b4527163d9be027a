/*
 * Wraps the error code and nullable message in ProfileScreenState.Error for the user info flow.
 */
package com.aldevel.animeson.screens.common

internal suspend fun CommonViewModel.emitUserInfoError(code: Int, message: String?) {
    _userInfo.emit(ProfileScreenState.Error(code, message))
}
