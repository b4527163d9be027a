/*
 * Pairs an integer chapter and an integer user with one boolean flag.
 */
package com.aldevel.animeson.data.request

data class NotificationPostBody(
    val notificationsChapter: Int,
    val notificationsIsSea: Boolean,
    val notificationsUser: Int
)
