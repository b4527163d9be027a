/*
 * Publishes the refreshed profile as a Success screen state, then sets profileEvent to
 * ImageUploaded.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.screens.profile.ProfileViewItem

internal suspend fun CommonViewModel.onPhotoUploaded(item: ProfileViewItem) {
    _userInfo.emit(ProfileScreenState.Success(item))
    profileEvent = ProfileEvent.ImageUploaded
}
