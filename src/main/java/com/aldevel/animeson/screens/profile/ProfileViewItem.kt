/*
 * Immutable profile data for display: identity, status, join date, level, points, anime count and
 * two flags; level, points and count are strings.
 */
package com.aldevel.animeson.screens.profile

data class ProfileViewItem(
    val userName: String,
    val userMail: String,
    val userImage: String,
    val userStatus: UserStatusType,
    val userId: String,
    val joinedDate: String,
    val userLevel: String,
    val userPoint: String,
    val userAnimeCount: String,
    val chatNotification: Boolean,
    val userHasFreeSpin: Boolean,
)
