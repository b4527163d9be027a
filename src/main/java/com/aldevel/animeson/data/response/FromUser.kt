/*
 * Holds a fuller user record than CommentUserId, with all fields nullable; besides id, name and
 * photo it carries level, experience, ticket and status fields.
 */
package com.aldevel.animeson.data.response

data class FromUser(
    val id: Int?,
    val is_active: Boolean?,
    val last_login: String?,
    val userExp: Int?,
    val userGifLink: String?,
    val userInfo: String?,
    val userLevel: Int?,
    val userMounthlyPuan: Int?,
    val userPuan: Int?,
    val userStatus: String?,
    val userTicket: Int?,
    val userWatchedAnimeCount: Int?,
    val username: String?,
    val userphoto: String?
)
