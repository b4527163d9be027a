/*
 * Declares the notification calls: fetch the list, update one notification with a request body,
 * mark all, and delete all; the two bulk calls return a String inside ApiResult.
 */
package com.aldevel.animeson.screens.home.notification

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.request.NotificationPostBody
import com.aldevel.animeson.data.response.NotificationResponse

interface NotificationRepository {
    suspend fun getNotifications(): ApiResult<NotificationResponse>
    suspend fun updateNotification(body: NotificationPostBody): ApiResult<AddOrRemovePost>
    suspend fun updateAllNotification(): ApiResult<String>
    suspend fun deleteAllNotification(): ApiResult<String>
}
