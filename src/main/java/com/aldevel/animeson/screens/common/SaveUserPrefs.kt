package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.onError
import com.aldevel.animeson.data.onException
import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.UserOneSignalPatchBody
import com.aldevel.animeson.screens.common.data.UserMiniItem
import com.aldevel.animeson.screens.profile.UserStatusType
import com.aldevel.animeson.screens.profile.isPremium
import com.aldevel.animeson.screens.profile.isSupporter

/**
 * Overwrites every stored user field from the item; premiumPlus is always reset to false. The device
 * id stays this device's, which the server holds after the update below.
 */
internal suspend fun CommonViewModel.saveUserPrefs(body: UserOneSignalPatchBody, item: UserMiniItem) {
    AppPreferences.isPremiumPlus = false
    AppPreferences.userName = item.username
    AppPreferences.userImage = item.userimage
    AppPreferences.userId = item.id
    AppPreferences.gpToken = item.googlePlayToken
    AppPreferences.isAdFree = item.userStatus.isPremium()
    AppPreferences.isSupporter = item.userStatus.isSupporter()
    AppPreferences.isMod = item.userStatus == UserStatusType.MOD
    AppPreferences.isGifted = item.userStatus == UserStatusType.GIFTED
    AppPreferences.deviceId = body.userDeviceId

    // Matching device ids skip the update call and emit GetToken immediately.
    if (body.userDeviceId == item.userDeviceId) {
        _splashState.emit(SplashState.GetToken)
    } else {
        // Device id differs from the stored one, so update the user first
        commonUseCase.updateUser(body)
            .onSuccess {
                emitTokenAfterDelay(it)
            }.onError { _, _ ->
                emitSplashError()
            }.onException {
                emitSplashException(it)
            }
    }
}
