/*
 * Wraps the encoded image in a profile patch body and sends it. The response goes to
 * onPhotoUploadResponse, which refetches all user info and then reaches onPhotoUploaded only if
 * that second call succeeds.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.request.UserProfilePatchBody

import timber.log.Timber

internal suspend fun CommonViewModel.uploadProfilePhoto(encodedImage: String) {
    Timber.d(encodedImage)
    val body = UserProfilePatchBody(encodedImage)

    // Success refreshes the profile; a failure publishes UploadFailed.
    commonUseCase.updateUserProfile(body).onSuccess { onPhotoUploadResponse(it) }
        .onError { _, _ -> profileEvent = ProfileEvent.UploadFailed }
        .onException { profileEvent = ProfileEvent.UploadFailed }
}
