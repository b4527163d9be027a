/*
 * Sends each request to WatchedRepository and passes the raw result straight to WatchedListMap,
 * which turns it into an ApiResult for the caller, so the use case keeps no state of its own.
 */
package com.aldevel.animeson.screens.profile.watched

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.ActionStatus
import javax.inject.Inject

class WatchedUseCase @Inject constructor(
    private val watchedRepository: WatchedRepository,
    private val watchedListMap: WatchedListMap
) {

    /**
     * The page string goes to the repository unchanged.
     */
    suspend fun getWatchedList(page: String): ApiResult<List<HorizontalAnimeCardViewItem>> {
        return watchedListMap.mapWatchedList(watchedRepository.getWatchedAnimeList(page))
    }


    /**
     * One call serves both actions, and which one happens is left to the repository.
     */
    suspend fun addOrRemove(animeId: String) : ApiResult<ActionStatus> {
        return watchedListMap.mapWatchedPost(watchedRepository.addOrRemoveWatchedAnime(animeId))
    }
}
