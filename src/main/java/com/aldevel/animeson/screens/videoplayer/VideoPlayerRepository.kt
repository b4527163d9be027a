/*
 * Declares the suspend network calls the video player needs, each returning an ApiResult that
 * wraps a raw response type accepted by VideoPlayerMapper's methods.
 */
package com.aldevel.animeson.screens.videoplayer

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.request.WatchedPostBody
import com.aldevel.animeson.data.response.AnimeChapterDetailResponse
import com.aldevel.animeson.data.response.AnimeChapterLinkResponse
import com.aldevel.animeson.data.response.AnimeChapterResponse

interface VideoPlayerRepository {

  suspend fun getAnimeChapters(
    animeId: String,
    page: String,
    ordering: String
  ): ApiResult<AnimeChapterResponse>

  suspend fun getSelectedAnimeChapterId(
    animeId: String,
    chapterNumber: String
  ): ApiResult<AnimeChapterDetailResponse>

  suspend fun getSelectedAnimeChapterLink(
    animeId: String
  ): ApiResult<AnimeChapterLinkResponse>

  /**
   * Returns the add-or-remove status that VideoPlayerMapper.postWatched turns into an
   * ActionStatus.
   */
  suspend fun postWatched(
    episodeId: String,
    body: WatchedPostBody
  ): ApiResult<AddOrRemovePost>
}
