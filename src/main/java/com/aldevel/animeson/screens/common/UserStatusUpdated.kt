/*
 * Handles a successful user status patch. It stores the premium flag, emits true on the status
 * flow and finishes the splash flow with Done.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.data.preference.AppPreferences
import com.aldevel.animeson.data.request.UserStatusPatchBody
import com.aldevel.animeson.data.response.UserResponse
import com.aldevel.animeson.extansions.setUserType
import com.aldevel.animeson.screens.profile.UserStatusType

internal suspend fun CommonViewModel.onUserStatusUpdated(body: UserStatusPatchBody,response: UserResponse) {
    // The flag is set from the status sent in the request body, before either emit. It is true
    // only when setUserType maps that status to PREMIUM.
    AppPreferences.isPremiumPlus=body.userStatus.setUserType() == UserStatusType.PREMIUM

    _userStatusSuccess.emit(true)
    _splashState.emit(SplashState.Done)
}
