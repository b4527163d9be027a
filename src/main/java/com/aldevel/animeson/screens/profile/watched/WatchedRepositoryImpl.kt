/*
 * Fulfils the watched-list repository by forwarding each call to AnimeService. Each service call
 * is wrapped by handleApi, so callers get an ApiResult, not the raw service response. It holds no
 * state of its own.
 */
package com.aldevel.animeson.screens.profile.watched

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.response.WatchedAnimeResponse

import javax.inject.Inject

class WatchedRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : WatchedRepository {
    override suspend fun getWatchedAnimeList(
        page: String
    ): ApiResult<WatchedAnimeResponse> {
        // The page string is passed through unchanged.
        return handleApi{
            animeService.getWatchedList(page = page)
        }
    }

    override suspend fun addOrRemoveWatchedAnime(
        animeId: String
    ): ApiResult<AddOrRemovePost> {
        // The same service call is used for adding and for removing. Which one happens is read
        // from the returned AddOrRemovePost status.
        return handleApi {
            animeService.addOrRemoveWatchedList(
                animeId = animeId
            )
        }
    }
}
