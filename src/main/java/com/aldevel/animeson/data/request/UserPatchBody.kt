/*
 * Gathers sixteen nullable user fields, each with a default, so callers can name only the fields
 * they set.
 */
package com.aldevel.animeson.data.request

/**
 * Omitted fields take empty strings, zero or true (userNotifications), not null, though null can
 * still be passed explicitly.
 */
data class UserPatchBody(
    val date_joined: String? = "",
    val email: String? = "",
    val first_name: String? = "",
    val last_login: String? = "",
    val last_name: String? = "",
    val password: String? = "",
    val userDeviceId:  String? = "",
    val userExp: Int? = 0,
    val userGifLink: String? = "",
    val userInfo: String? = "",
    val userJudgment: String? = "",
    val userNotifications: Boolean? = true,
    val userOneSignalId: String? = "",
    val userTicket: Int? = 0,
    val username: String? = "",
    val userphoto: String? = ""
)
