package com.aldevel.animeson.screens.common.data

import com.aldevel.animeson.screens.profile.UserStatusType

/**
 * The user fields the app keeps after sign-up, login and ranking calls.
 */
data class UserMiniItem(
    val username: String,
    val userimage: String,
    val id: String,
    val userStatus: UserStatusType,
    val isStaff: Boolean = false,
    val userBanned: Boolean = false,
    val googlePlayToken: String = "",
    val userDeviceId: String = "",
    val userOneSignalId: String = "",
    val userPuan: String = ""
)
