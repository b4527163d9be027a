/*
 * Converts the repository's ApiResult responses into the types the video player screen uses. Each
 * method matches on success, error and exception. Only a success has its payload reshaped. An
 * error keeps its code and message and an exception keeps its cause, both retyped to the new
 * result type. Missing fields in a success are filled with defaults rather than reported.
 */
package com.aldevel.animeson.screens.videoplayer

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.ActionStatus
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.response.AnimeChapterDetailResponse
import com.aldevel.animeson.data.response.AnimeChapterLinkResponse
import com.aldevel.animeson.data.response.AnimeChapterResponse
import com.aldevel.animeson.extansions.getAnimeAddListAction
import com.aldevel.animeson.screens.detail.ChapterDownloadViewItem
import javax.inject.Inject

class VideoPlayerMapper @Inject constructor() {

  /**
   * Every card gets the page-level next link and total count copied from the response envelope,
   * not values of its own.
   */
  fun mapEpisodes(response: ApiResult<AnimeChapterResponse>): ApiResult<List<HorizontalAnimeCardViewItem>> {
    return when (response) {
      is ApiSuccess -> ApiSuccess(
        response.data.results.map {
          // A null id or chapter number becomes the text "null" through toString. A null chapter,
          // watch record or flag leaves isWatched false.
          HorizontalAnimeCardViewItem(
            animeName = it?.chapterName.orEmpty(),
            animeId = it?.id.toString(),
            next = response.data.next.orEmpty(),
            episode = it?.chapterNumber.toString(),
            isWatched = it?.isWatched?.chapterIsWatched ?: false,
            count = response.data.count ?: 0
          )
        }
      )

      is ApiError -> ApiError(response.code, response.message)
      is ApiException -> ApiException(response.e)
    }
  }

  /**
   * Only the first result's id is used. An empty list still yields a success, holding an empty
   * string, so callers must check the value and not just the result type.
   */
  fun mapToChapterLinkId(response: ApiResult<AnimeChapterDetailResponse>): ApiResult<String> {
    return when (response) {
      is ApiSuccess -> ApiSuccess(
        if (response.data.results.isNotEmpty()) {
          response.data.results[0]?.id.toString()
        } else {
          ""
        }
      )

      is ApiError -> ApiError(response.code, response.message)
      is ApiException -> ApiException(response.e)
    }
  }

  fun mapToChapterLink(response: ApiResult<AnimeChapterLinkResponse>): ApiResult<List<ChapterDownloadViewItem>> {
    return when (response) {
      is ApiSuccess -> ApiSuccess(
        response.data.videos.map {
          // A video with no broken flag counts as not broken, and a missing name or link becomes
          // empty text.
          ChapterDownloadViewItem(
            link = it?.videosLink.orEmpty(),
            videosIsBroken = it?.videosIsBroken ?: false,
            episode = it?.videosChapter.toString(),
            quality = it?.videosName.orEmpty()
          )
        }
      )

      is ApiError -> ApiError(response.code, response.message)
      is ApiException -> ApiException(response.e)
    }
  }

  fun postWatched(response: ApiResult<AddOrRemovePost>): ApiResult<ActionStatus> {
    return when (response) {
      is ApiSuccess -> ApiSuccess(response.data.status.getAnimeAddListAction())
      is ApiError -> ApiError(response.code, response.message)
      is ApiException -> ApiException(response.e)
    }
  }
}
