/*
 * Turns a notification response into card view items and passes failures on unchanged. ApiError
 * keeps its code and message and ApiException keeps its throwable; each is wrapped again so the
 * result type becomes a list.
 */
package com.aldevel.animeson.screens.home.notification

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.response.NotificationResponse
import com.aldevel.animeson.extansions.getCleanDate
import javax.inject.Inject

class NotificationMapper @Inject constructor() {

    /**
     * notificationCount carries the notification's chapter id, which the seen-update sends back.
     */
    fun mapNotificationList(response: ApiResult<NotificationResponse>): ApiResult<List<HorizontalAnimeCardViewItem>> =
        when (response) {
            is ApiSuccess -> ApiSuccess(response.data.results.map {
                // Missing fields fall back instead of failing: no anime gives an empty name, image
                // and episode, no seen flag counts as unseen, and no chapter gives 0. For example,
                // a chapterNumber of 12 becomes episode "12", and the creation time goes through
                // getCleanDate.
                HorizontalAnimeCardViewItem(
                    animeName = it.anime?.animeName.orEmpty(),
                    animeImage = it.anime?.animePhotoLink.orEmpty(),
                    animeId = it.anime?.id.toString(),
                    episode = it.anime?.chapterNumber?.toString().orEmpty(),
                    isNotificationSeen = it.notificationsIsSea ?: false,
                    notificationTime = it.notificationsCreateTime?.getCleanDate().orEmpty(),
                    notificationCount = it.notificationsChapter ?: 0
                )
            })
            is ApiError -> ApiError(response.code, response.message)
            is ApiException -> ApiException(response.e)
        }
}
