/*
 * Fulfils DetailRepository by forwarding each call to one service method wrapped in handleApi,
 * which turns the service's answer into an ApiResult. Both services arrive through the injected
 * constructor. Every call except the mp4 link goes to animeService.
 */
package com.aldevel.animeson.screens.detail

import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.network.Mp4Service
import javax.inject.Inject

class DetailRepositoryImpl @Inject constructor(
    private val animeService: AnimeService,
    private val mp4Service: Mp4Service,
) : DetailRepository {

    override suspend fun getAnimeWithId(animeId: String) = handleApi { animeService.getAnimeWithId(animeId) }

    override suspend fun getAnimeMoreLike(animeId: String) = handleApi { animeService.getAnimeMoreLike(animeId) }

    override suspend fun getAnimeEpisodes(animeId: String, page: String, ordering: String) =
        handleApi { animeService.getAnimeChapter(animeId = animeId, page = page, ordering = ordering) }

    override suspend fun getAnimeChapterId(animeId: String, chapterNumber: String) =
        handleApi { animeService.getSelectedAnimeChapterId(animeId, chapterNumber) }

    override suspend fun addAnimeToMyList(animeId: String) = handleApi { animeService.addAnimeToMyList(animeId) }

    override suspend fun getMp4Link(rawId: String) = handleApi { mp4Service.getMp4Url(rawId) }

    override suspend fun giveRating(animeId: String, rating: String) = handleApi { animeService.giveStar(animeId, rating) }
}
