/*
 * getNotificationList is the one call that needs the mapper; the other three are one-line suspend
 * forwards, so their results reach the caller exactly as the repository returns them.
 */
package com.aldevel.animeson.screens.home.notification

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.NotificationPostBody
import javax.inject.Inject

/**
 * Only the list is mapped; the update and delete results are handed back as the repository gives them.
 */
class NotificationUseCase @Inject constructor(
    private val notificationMapper: NotificationMapper,
    private val notificationRepository: NotificationRepository
) {
    suspend fun getNotificationList(): ApiResult<List<HorizontalAnimeCardViewItem>> =
        notificationMapper.mapNotificationList(notificationRepository.getNotifications())

    /**
     * Return types are inferred: ApiResult<AddOrRemovePost> here and ApiResult<String> for the two
     * bulk calls.
     */
    suspend fun updateNotification(body: NotificationPostBody) = notificationRepository.updateNotification(body)

    suspend fun updateAllNotification() = notificationRepository.updateAllNotification()

    suspend fun deleteAllNotification() = notificationRepository.deleteAllNotification()
}
