/*
 * Holds one user record as a plain data class. Every property is nullable, including id, so any
 * code reading these values must handle null.
 */
package com.aldevel.animeson.data.response

/**
 * As a data class, its equality, hashCode and copy use all constructor properties, so two records
 * that differ only in userTicket are unequal.
 */
data class AllUserResult(
    val date_joined: String?,
    val email: String?,
    val first_name: String?,
    val groups: List<Int?>?,
    val id: Int?,
    val is_active: Boolean?,
    val is_staff: Boolean?,
    val is_superuser: Boolean?,
    val last_login: String?,
    val last_name: String?,
    val userBanned: Boolean?,
    val userBannedComment: Boolean?,
    val userDeviceId: String?,
    val userExp: Int?,
    val userFreeSpinCount: Int?,
    val userGifLink: String?,
    val userInfo: String?,
    val userJudgment: String?,
    val userLevel: Int?,
    val userMounthlyPuan: Int?,
    val userNotifications: Boolean?,
    val userOneSignalId: String?,
    val userPuan: Int?,
    val userStatus: String?,
    val userTicket: Int?,
    val userWatchedAnimeCount: Int?,
    val user_permissions: List<Any?>?,
    val username: String?,
    val userphoto: String?
)
