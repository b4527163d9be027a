/*
 * Turns raw watched-list API results into the shapes the UI uses. Each method changes only the
 * success payload. ApiError and ApiException are rebuilt with the same code, message or exception,
 * because the result's type parameter changes. Both methods are plain mappings with no state, so
 * they can be called in any order.
 */
package com.aldevel.animeson.screens.profile.watched

import com.aldevel.animeson.data.AnimeStatus
import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.response.WatchedAnimeResponse
import com.aldevel.animeson.extansions.getAnimeAddListAction
import com.aldevel.animeson.extansions.getAnimeStatus
import com.aldevel.animeson.extansions.getCleanDate

import javax.inject.Inject

class WatchedListMap @Inject constructor(
) {
    fun mapWatchedList(response: ApiResult<WatchedAnimeResponse>): ApiResult<List<HorizontalAnimeCardViewItem>> {
        return when (response) {
            is ApiSuccess -> {
                // Every result becomes one card. A missing watchedAnime or field falls back to an
                // empty string or AnimeStatus.UNDEFINED, so no card field is null.
                val animeModel = response.data.results.map { watchedResult ->
                    HorizontalAnimeCardViewItem(
                        animeImage = watchedResult.watchedAnime?.animePhotoLink ?: "",
                        animeName = watchedResult.watchedAnime?.animeName ?: "",
                        next = response.data.next ?: "",
                        animeId = watchedResult.watchedAnime?.id.toString(),
                        animeStatus = watchedResult.watchedAnime?.animeIsFinish?.getAnimeStatus() ?: AnimeStatus.UNDEFINED,
                        createdTime = watchedResult.watchedCreateTime?.getCleanDate() ?: "",
                        animeYear = watchedResult.watchedAnime?.animePublishYearNumber.toString()
                    )
                }
                ApiSuccess(animeModel)
            }
            is ApiError -> ApiError(
                code = response.code,
                message = response.message
            )
            is ApiException -> ApiException(
                e = response.e
            )
        }
    }

    /**
     * Reduces an add-or-remove reply to its status, mapped to an ActionStatus by
     * getAnimeAddListAction.
     */
    fun mapWatchedPost(response: ApiResult<AddOrRemovePost>): ApiResult<ActionStatus> {
        return when (response) {
            is ApiSuccess -> {
                val addOrRemovePostResponse = response.data.status.getAnimeAddListAction()
                ApiSuccess(addOrRemovePostResponse)
            }
            is ApiError -> ApiError(
                code = response.code,
                message = response.message
            )
            is ApiException -> ApiException(
                e = response.e
            )
        }
    }
}
