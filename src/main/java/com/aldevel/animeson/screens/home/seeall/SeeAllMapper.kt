/*
 * Converts raw network results into screen-level results, keeping the success, error and exception
 * branches intact. mapAnimeList turns one anime page response into horizontal cards, and
 * getMyListAction turns a my-list post response into an action status. Both copy the ApiError code
 * and message and the ApiException exception unchanged, so failures pass straight through.
 */
package com.aldevel.animeson.screens.home.seeall

import com.aldevel.animeson.data.AnimeStatus
import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.AnimeResponse
import com.aldevel.animeson.extansions.getAnimeAddListAction
import com.aldevel.animeson.extansions.getAnimeStatus

import javax.inject.Inject

class SeeAllMapper @Inject constructor() {

    fun mapAnimeList(response: ApiResult<AnimeResponse>): ApiResult<List<HorizontalAnimeCardViewItem>> {
        return when (response) {
            is ApiSuccess -> {
                // Every card from one page gets that page's next and previous links, with missing
                // links set to empty strings. Missing names, images, counts and flags fall back to
                // empty, zero or false, and a missing finish flag gives AnimeStatus.UNDEFINED.
                ApiSuccess(response.data.results.map {
                    HorizontalAnimeCardViewItem(
                        animeName = it.animeName ?: "",
                        animeImage = it.animePhotoLink ?: "",
                        next = response.data.next ?: "",
                        previous = response.data.previous ?: "",
                        animeYear = it.animePublishYearNumber.toString(),
                        animeStatus = it.animeIsFinish?.getAnimeStatus() ?: AnimeStatus.UNDEFINED,
                        totalWatchedCount = it.animeWatchedTotalCount ?: 0,
                        isMyList = it.animeToWatch ?: false,
                        animeId = it.id.toString(),
                        episode = it.animeChapterLastNumber.toString(),
                        isAnimeAdult = it.animeIsAdult ?: false
                    )
                })
            }

            is ApiError -> ApiError(response.code, response.message)
            is ApiException -> ApiException(response.e)
        }
    }

    /**
     * The response's status value alone decides the resulting action, via getAnimeAddListAction.
     */
    fun getMyListAction(response: ApiResult<MyListPostResponse>): ApiResult<ActionStatus> {
        return when (response) {
            is ApiSuccess -> ApiSuccess(response.data.status.getAnimeAddListAction())
            is ApiError -> ApiError(response.code, response.message)
            is ApiException -> ApiException(response.e)
        }
    }

}
