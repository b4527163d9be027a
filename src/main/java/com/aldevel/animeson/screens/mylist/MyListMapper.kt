/*
 * Converts raw my-list and list-action API results into the view-level types the screen uses. Both
 * methods keep the ApiResult case as it is: only ApiSuccess has its payload rebuilt, while
 * ApiError keeps its code and message and ApiException keeps its throwable. The `when` expressions
 * have no else branch, so they compile only because these three cases cover ApiResult. The class
 * holds no state, so a single instance can map any number of responses.
 */
package com.aldevel.animeson.screens.mylist

import com.aldevel.animeson.data.AnimeStatus
import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.MyListResponse
import com.aldevel.animeson.extansions.getAnimeAddListAction
import com.aldevel.animeson.extansions.getAnimeStatus
import com.aldevel.animeson.extansions.getCleanDate

import javax.inject.Inject

class MyListMapper @Inject constructor() {

    /**
     * Each result becomes one card, with null-safe reads filling gaps: a missing name or photo
     * becomes "", a missing status becomes UNDEFINED, and a missing id becomes the text "null"
     * through toString. isMyList is always true, and every card carries the response's next value,
     * which is "" when absent.
     */
    fun mapMyList(response: ApiResult<MyListResponse>): ApiResult<List<HorizontalAnimeCardViewItem>> =
        when (response) {
            is ApiSuccess -> ApiSuccess(
                response.data.results.map { result ->
                    HorizontalAnimeCardViewItem(
                        animeName = result?.toWatchAnime?.animeName.orEmpty(),
                        animeImage = result?.toWatchAnime?.animePhotoLink.orEmpty(),
                        animeId = result?.toWatchAnime?.id.toString(),
                        animeStatus = result?.toWatchAnime?.animeIsFinish?.getAnimeStatus() ?: AnimeStatus.UNDEFINED,
                        isMyList = true,
                        createdTime = result?.toWatchCreateTime.orEmpty().getCleanDate().toString(),
                        next = response.data.next.orEmpty(),
                    )
                }
            )
            is ApiError -> ApiError(
                code = response.code,
                message = response.message,
            )
            is ApiException -> ApiException(e = response.e)
        }

    /**
     * Only the response status is kept; getAnimeAddListAction turns it into an ActionStatus.
     */
    fun postMyListAction(response: ApiResult<MyListPostResponse>): ApiResult<ActionStatus> = when (response) {
        is ApiSuccess -> ApiSuccess(response.data.status.getAnimeAddListAction())
        is ApiError -> ApiError(
            code = response.code,
            message = response.message,
        )
        is ApiException -> ApiException(e = response.e)
    }
}
