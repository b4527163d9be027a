/*
 * Contract for loading watched anime one page at a time and adding or removing an anime. Each
 * returns an ApiResult that can be success, error or exception.
 */
package com.aldevel.animeson.screens.profile.watched

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.response.WatchedAnimeResponse

interface WatchedRepository {
    suspend fun getWatchedAnimeList(page: String) : ApiResult<WatchedAnimeResponse>
    suspend fun addOrRemoveWatchedAnime(animeId : String) : ApiResult<AddOrRemovePost>
}
