package com.aldevel.animeson.screens.common

import com.aldevel.animeson.screens.profile.ProfileViewItem

/**
 * Publishes a success state; a null item is passed through unchanged as Success(null).
 */
internal suspend fun CommonViewModel.emitUserInfoSuccess(item: ProfileViewItem?) {
    _userInfo.emit(ProfileScreenState.Success(item))
}
