/*
 * Serves the home screen's anime list, last-watched list and notifications by running each
 * AnimeService call inside a handleApi block, so each method returns an ApiResult of the service's
 * response type instead of the raw response.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.response.AnimeMiniResponse
import com.aldevel.animeson.data.response.LastWatchedResponse
import com.aldevel.animeson.data.response.NotificationResponse
import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : HomeRepository {

    override suspend fun getAnimeList(
        order: String,
        isSuggestion: Boolean,
    ): ApiResult<AnimeMiniResponse> = handleApi {
        // isSuggestion is passed by name (animeSuggestion), so it binds to that parameter even if getOrderedAnime
        // has others between.
        animeService.getOrderedAnime(order, animeSuggestion = isSuggestion)
    }

    override suspend fun getLastWatched(
        userId: String,
        order: String,
        page: String
    ): ApiResult<LastWatchedResponse> = handleApi {
        // These arguments are positional, so they must stay in the same order as getLastWatched
        // declares userId, order and page.
        animeService.getLastWatched(userId, order, page)
    }

    /**
     * Takes no arguments, so it passes no user, order or page filter to the service.
     */
    override suspend fun getNotifications(): ApiResult<NotificationResponse> =
        handleApi { animeService.getNotifications() }
}
