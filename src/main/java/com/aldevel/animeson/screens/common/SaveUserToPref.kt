/*
 * A non-empty list means a banned user; otherwise the current user is fetched, saved through
 * saveUserPrefs, and failures become splash states.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.request.UserOneSignalPatchBody
import com.aldevel.animeson.screens.common.data.UserMiniItem

internal suspend fun CommonViewModel.saveUserToPref(body: UserOneSignalPatchBody, list: List<UserMiniItem>) {
    // Even one entry ends here with BannedUser, before getMe is called.
    if (list.isNotEmpty()) {
        _splashState.emit(SplashState.BannedUser)
        return
    }

    commonUseCase.getMe()
        .onSuccess { item ->
            saveUserPrefs(body, item)
        }.onError { _, _ ->
            emitSplashError()
        }.onException {
            emitSplashException(it)
        }
}
