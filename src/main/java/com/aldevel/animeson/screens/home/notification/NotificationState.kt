/*
 * Screen states: Initial until the first result, Success with mapped items, Error with server code
 * and message, Exception with the thrown cause.
 */
package com.aldevel.animeson.screens.home.notification

import com.aldevel.animeson.data.HorizontalAnimeCardViewItem

sealed class NotificationState {
    object Initial : NotificationState()
    class Success(val notificationList: List<HorizontalAnimeCardViewItem>) : NotificationState()
    class Error(val code: Int, val message: String) : NotificationState()
    class Exception(val throwable: Throwable) : NotificationState()
}
