package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.response.UserResponse

/**
 * Refetches all user info and publishes only if that call succeeds; a failure publishes UploadFailed.
 */
internal suspend fun CommonViewModel.onPhotoUploadResponse(response: UserResponse) {
    commonUseCase.getUserAllInfo().onSuccess { onPhotoUploaded(it) }
        .onError { _, _ -> profileEvent = ProfileEvent.UploadFailed }
        .onException { profileEvent = ProfileEvent.UploadFailed }
}
