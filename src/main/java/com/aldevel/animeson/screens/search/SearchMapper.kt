/*
 * Reshapes network results for the search screen into view-facing results. Each function matches
 * on the ApiResult. A success payload is converted, while ApiError and ApiException are rebuilt
 * with the same code, message or exception, so only the data type changes. One path turns a page
 * of anime into SearchViewItems with nullable fields filled in; the other reduces a list-post
 * response to an ActionStatus.
 */
package com.aldevel.animeson.screens.search

import com.aldevel.animeson.data.AnimeStatus
import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.AllAnimeResponse
import com.aldevel.animeson.extansions.getAnimeAddListAction
import com.aldevel.animeson.extansions.getAnimeStatus
import javax.inject.Inject

class SearchMapper @Inject constructor() {

    fun mapAllAnimeList(response: ApiResult<AllAnimeResponse>): ApiResult<List<SearchViewItem>> {
        return when (response) {
            is ApiSuccess -> {
                ApiSuccess(
                    data = response.data.results.map {
                        SearchViewItem(
                            animeName = it.animeName ?: "",
                            animeImage = it.animePhotoLink ?: "",
                            animeYear = it.animePublishYearNumber.toString(),
                            animeStatus = it.animeIsFinish?.getAnimeStatus() ?: AnimeStatus.UNDEFINED,
                            nextPage = response.data.next ?: "",
                            previousPage = response.data.previous ?: "",
                            animeId = it.id.toString(),
                            watchedCount = it.animeWatchedTotalCount.toString(),
                            isAnimeAdult = it.animeIsAdult ?: false,
                            genres = it.animeGenreList?.joinToString { g -> g.genreName.orEmpty() } ?: ""
                        )
                    }
                )
            }

            is ApiError -> ApiError(code = response.code, message = response.message)
            is ApiException -> ApiException(e = response.e)
        }
    }

    fun addMyListAction(response: ApiResult<MyListPostResponse>): ApiResult<ActionStatus> {
        return when (response) {
            is ApiSuccess -> {
                // Only the response's status field is kept and mapped to an ActionStatus.
                ApiSuccess(
                    data = response.data.status.getAnimeAddListAction()
                )
            }

            is ApiError -> {
                ApiError(code = response.code, message = response.message)
            }

            is ApiException -> {
                ApiException(e = response.e)
            }
        }
    }
}
