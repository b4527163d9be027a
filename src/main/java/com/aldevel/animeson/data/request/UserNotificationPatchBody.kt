/*
 * Holds one required, non-null Boolean, userChatNotifications, in a data class.
 */
package com.aldevel.animeson.data.request

data class UserNotificationPatchBody(
    val userChatNotifications:Boolean
)
