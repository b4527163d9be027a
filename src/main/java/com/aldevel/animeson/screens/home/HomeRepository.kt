/*
 * Declares the data calls behind the home screen: anime rows by order with a suggestion switch,
 * one page of a user's watch history, and the notifications, each wrapped in ApiResult.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.response.AnimeMiniResponse
import com.aldevel.animeson.data.response.LastWatchedResponse
import com.aldevel.animeson.data.response.NotificationResponse

interface HomeRepository {
    suspend fun getAnimeList(order: String, isSuggestion: Boolean): ApiResult<AnimeMiniResponse>
    suspend fun getLastWatched(userId: String, order: String, page: String): ApiResult<LastWatchedResponse>
    suspend fun getNotifications(): ApiResult<NotificationResponse>
}
