package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.onSuccess
import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.UserOneSignalPatchBody
import com.aldevel.animeson.screens.common.data.UserMiniItem
import com.aldevel.animeson.screens.profile.UserStatusType
import com.aldevel.animeson.screens.profile.isPremium
import com.aldevel.animeson.screens.profile.isSupporter

/**
 * Overwrites every stored user field from the item; premiumPlus is always reset to false.
 */
internal suspend fun CommonViewModel.saveUserPrefs(body: UserOneSignalPatchBody, item: UserMiniItem) {
    AppPreferences.premiumPlus = false
    AppPreferences.userName = item.userName
    AppPreferences.userImage = item.userPhoto
    AppPreferences.userId = item.userId
    AppPreferences.gpToken = item.userToken
    AppPreferences.adFree = item.userStatusType.isPremium()
    AppPreferences.supporter = item.userStatusType.isSupporter()
    AppPreferences.mod = item.userStatusType == UserStatusType.MOD
    AppPreferences.gifted = item.userStatusType == UserStatusType.GIFTED
    AppPreferences.deviceId = item.userDevideId

    // Matching device ids skip the update call and emit GetToken immediately.
    if (body.userDeviceId == item.userDevideId) {
        _splashState.emit(SplashState.GetToken)
    } else {
        // Device id differs from the stored one, so update the user first
        commonUseCase.updateUser(body)
            .onSuccess {
                emitTokenAfterDelay(it)
            }
    }
}
