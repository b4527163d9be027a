package com.aldevel.animeson.screens.common

import com.aldevel.animeson.screens.profile.ProfileViewItem

/**
 * Publishes a success state with the item.
 */
internal suspend fun CommonViewModel.emitUserInfoSuccess(item: ProfileViewItem) {
    _userInfo.emit(ProfileScreenState.Success(item))
}
