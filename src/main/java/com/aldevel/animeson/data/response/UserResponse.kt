/*
 * Holds one user record parsed from JSON by Gson, with most properties named exactly as their JSON
 * keys and three renamed through SerializedName annotations.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

/**
 * The keys userMounthlyPuan, userPuan and userphoto fill userMonthlyPoint, userTotalPoint and
 * userImage. Properties are nullable because Gson leaves absent keys null, and it does not apply
 * the emptyList() and null defaults when it builds the object without this constructor.
 */
data class UserResponse(
    val date_joined: String?,
    val email: String?,
    val first_name: String?,
    val id: Int?,
    val is_active: Boolean?,
    val is_staff: Boolean?,
    val is_superuser: Boolean?,
    val last_login: String?,
    val last_name: String?,
    val userBanned: Boolean?,
    val userBannedComment: Boolean?,
    val userDeviceId: String?,
    val userGifLink: String?,
    val userInfo: String?,
    val userJudgment: String?,
    val userLevel: Int?,
    @SerializedName("userMounthlyPuan")
    val userMonthlyPoint: Int?,
    val userNotifications: Boolean?,
    val userOneSignalId: String?,
    @SerializedName("userPuan")
    val userTotalPoint: Int?,
    val userStatus: String?,
    val userTicket: Int?,
    val userWatchedAnimeCount: Int?,
    val user_permissions: List<String> = emptyList(),
    val username: String?,
    @SerializedName("userphoto")
    val userImage: String?,
    val userFreeSpinCount: Int?,
    val detail: String? = null,
    val userChatNotifications: Boolean?,
    val googlePlayToken: String?
)
