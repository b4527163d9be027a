/*
 * Each method makes exactly one AnimeService call inside handleApi and returns the ApiResult it
 * gives, with no mapping, retry or caching here; turning responses and failures into ApiResult is
 * left to handleApi.
 */
package com.aldevel.animeson.screens.home.notification

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.request.NotificationPostBody
import com.aldevel.animeson.data.response.NotificationResponse
import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : NotificationRepository {

    /**
     * The raw response is mapped later by NotificationMapper, which NotificationUseCase calls.
     */
    override suspend fun getNotifications(): ApiResult<NotificationResponse> =
        handleApi { animeService.getNotifications() }

    override suspend fun updateNotification(body: NotificationPostBody): ApiResult<AddOrRemovePost> =
        handleApi { animeService.updateNotification(body) }

    override suspend fun updateAllNotification(): ApiResult<String> =
        handleApi { animeService.updateAllNotification() }

    override suspend fun deleteAllNotification(): ApiResult<String> =
        handleApi { animeService.deleteAllNotification() }
}
