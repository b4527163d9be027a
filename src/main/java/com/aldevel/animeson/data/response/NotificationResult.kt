/*
 * One notification record: anime, chapter, user, string timestamps and a flag, all nullable.
 */
package com.aldevel.animeson.data.response

data class NotificationResult(
    val anime: Anime?,
    val id: Int?,
    val notificationsChapter: Int?,
    val notificationsCreateTime: String?,
    val notificationsIsSea: Boolean?,
    val notificationsUpdateTime: String?,
    val notificationsUser: Int?
)
