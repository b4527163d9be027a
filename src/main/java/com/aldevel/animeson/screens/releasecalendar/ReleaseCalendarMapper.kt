/*
 * Turns a raw anime API result into horizontal card items. Error and exception results pass
 * through with the same fields, and success results are mapped one anime per card.
 */
package com.aldevel.animeson.screens.releasecalendar

import com.aldevel.animeson.data.AnimeStatus
import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.response.AnimeResponse
import com.aldevel.animeson.extansions.getAnimeStatus
import com.aldevel.animeson.extansions.getCleanDate

import javax.inject.Inject

class ReleaseCalendarMapper@Inject constructor() {
    fun mapReleaseCalendar(response: ApiResult<AnimeResponse>): ApiResult<List<HorizontalAnimeCardViewItem>> =
        when (response) {
            is ApiError -> {
                // Keeps the error's code and message and only changes the result's type.
                ApiError(response.code, response.message)
            }
            is ApiException -> {
                ApiException(response.e)
            }
            is ApiSuccess -> {
                // A null name, image link or publish date becomes an empty string, and a null
                // finish flag gives AnimeStatus.UNDEFINED. The episode is the last number plus one
                // (11 shows "12"), and the template writes "null" when the number is missing.
                // Every card gets the same fixed notification time, 13:30.
                ApiSuccess(response.data.results.map { anime ->
                    HorizontalAnimeCardViewItem(
                        animeName = anime.animeName ?: "",
                        animeImage = anime.animePhotoLink ?: "",
                        animeId = anime.id.toString(),
                        animeStatus = anime.animeIsFinish?.getAnimeStatus() ?: AnimeStatus.UNDEFINED,
                        episode = "${anime.animeChapterLastNumber?.plus(1)}",
                        notificationTime = "13:30",
                        releaseDate = anime.animeChapterPublishDate?.getCleanDate() ?: ""
                    )

                })
            }
        }
}
