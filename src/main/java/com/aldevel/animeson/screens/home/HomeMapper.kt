/*
 * Turns home ApiResults into lists of card items. Anime rows become HomeAnimeCardViewItem,
 * last-watched entries become LastWatchedViewItem, and notifications are handed to
 * NotificationMapper.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.response.AnimeMiniResponse
import com.aldevel.animeson.data.response.LastWatchedResponse
import com.aldevel.animeson.data.response.NotificationResponse
import com.aldevel.animeson.screens.home.notification.NotificationMapper
import javax.inject.Inject

/**
 * Maps the home responses to view items; errors and exceptions pass through unchanged.
 */
class HomeMapper @Inject constructor() {

    /**
     * Error and exception cases are rebuilt rather than returned as they are, because their
     * ApiResult type has to change from the response to the item list.
     */
    fun mapAnimeList(response: ApiResult<AnimeMiniResponse>): ApiResult<List<HomeAnimeCardViewItem>> =
        when (response) {
            is ApiSuccess -> ApiSuccess(response.data.results.map {
                // Missing names, images and ages become empty strings, and a missing adult flag
                // counts as false. An episode of 12 becomes "12", and a null one becomes "".
                HomeAnimeCardViewItem(
                    name = it.animeName.orEmpty(),
                    image = it.animePhotoLink.orEmpty(),
                    episode = it.episode?.toString().orEmpty(),
                    isAnimeAdult = it.animeIsAdult ?: false,
                    animeId = it.id.toString(),
                    animeAge = it.animeAge.orEmpty()
                )
            })
            is ApiError -> ApiError(response.code, response.message)
            is ApiException -> ApiException(response.e)
        }

    fun mapLastWatched(response: ApiResult<LastWatchedResponse>): ApiResult<List<LastWatchedViewItem>> =
        when (response) {
            is ApiSuccess -> ApiSuccess(response.data.results.map {
                // Every chapter field below is read through chapterIsWatchedAnime, which may be
                // null.
                val chapter = it.chapterIsWatchedAnime
                // Missing watch times default to 0.
                LastWatchedViewItem(
                    animeId = chapter?.chapterAnime?.id.toString(),
                    animeName = chapter?.chapterAnime?.animeName.orEmpty(),
                    episode = chapter?.chapterNumber.toString(),
                    image = chapter?.chapterAnime?.animePhotoLink.orEmpty(),
                    currentTime = it.chapterIsWatchedTime ?: 0,
                    totalTime = it.chapterIsWatchedTotalTime ?: 0
                )
            })
            is ApiError -> ApiError(response.code, response.message)
            is ApiException -> ApiException(response.e)
        }

    /**
     * A new NotificationMapper is created on each call instead of being injected.
     */
    fun mapNotifications(response: ApiResult<NotificationResponse>): ApiResult<List<HorizontalAnimeCardViewItem>> =
        NotificationMapper().mapNotificationList(response)
}
