/*
 * Implements VideoPlayerRepository by forwarding each call to AnimeService inside handleApi.
 * handleApi wraps the response, or the error thrown, in an ApiResult. VideoPlayerUseCase then maps
 * these through VideoPlayerMapper.
 */
package com.aldevel.animeson.screens.videoplayer

import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.WatchedPostBody
import javax.inject.Inject

class VideoPlayerRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : VideoPlayerRepository {
    override suspend fun getAnimeChapters(animeId: String, page: String, ordering: String) =
        handleApi { animeService.getAnimeChapter(animeId = animeId, page = page, ordering = ordering) }

    /**
     * The arguments go to getSelectedAnimeChapterId by position, so their order must match the
     * service's parameters.
     */
    override suspend fun getSelectedAnimeChapterId(animeId: String, chapterNumber: String) =
        handleApi { animeService.getSelectedAnimeChapterId(animeId, chapterNumber) }

    /** animeId here is the chapter id (GET anime/chapter/{id}). */
    override suspend fun getSelectedAnimeChapterLink(animeId: String) =
        handleApi { animeService.getAnimeChapterLink(animeId) }

    override suspend fun postWatched(episodeId: String, body: WatchedPostBody) =
        handleApi { animeService.postWatchedEpisode(episodeId, body) }
}
