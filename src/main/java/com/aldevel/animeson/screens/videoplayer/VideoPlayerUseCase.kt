/*
 * Each method calls one VideoPlayerRepository method and passes its ApiResult to the matching
 * VideoPlayerMapper function. The chapter id goes where the repository's parameter is named
 * animeId or episodeId.
 */
package com.aldevel.animeson.screens.videoplayer

import com.aldevel.animeson.data.request.WatchedPostBody
import javax.inject.Inject

class VideoPlayerUseCase @Inject constructor(
    private val videoPlayerRepository: VideoPlayerRepository,
    private val videoPlayerMapper: VideoPlayerMapper
) {
    suspend fun getAnimeEpisodes(animeId: String, page: String, ordering: String) =
        videoPlayerMapper.mapEpisodes(videoPlayerRepository.getAnimeChapters(animeId, page, ordering))

    /** The video links of one chapter, by chapter id. */
    suspend fun getAnimeChapterLink(chapterId: String) =
        videoPlayerMapper.mapToChapterLink(videoPlayerRepository.getSelectedAnimeChapterLink(chapterId))

    suspend fun postWatched(chapterId: String, body: WatchedPostBody) =
        videoPlayerMapper.postWatched(videoPlayerRepository.postWatched(chapterId, body))
}
