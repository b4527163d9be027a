package com.aldevel.animeson.screens.common

sealed class ProfileEvent {

    /**
     * Carries no data; the events are singletons compared by identity.
     */
    object Loading : ProfileEvent()

    object ImageUploaded : ProfileEvent()

    object Clear : ProfileEvent()

    object UploadFailed : ProfileEvent()
}
