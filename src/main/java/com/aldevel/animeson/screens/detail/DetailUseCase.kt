/*
 * Sits between the detail view model and DetailRepository, and each method awaits one repository
 * call. For detail, more-like, episodes, chapter id and list changes, it hands the ApiResult to
 * DetailAnimeMapper for conversion. The mp4 link and the rating come back as the repository's
 * ApiResult, unmapped.
 */
package com.aldevel.animeson.screens.detail

import javax.inject.Inject

class DetailUseCase @Inject constructor(
    private val detailAnimeMapper: DetailAnimeMapper,
    private val detailRepository: DetailRepository,
) {
    suspend fun getAnimeWithId(animeId: String) =
        detailAnimeMapper.mapDetailAnime(detailRepository.getAnimeWithId(animeId))

    /** The "more like this" titles of an anime. */
    suspend fun getAnimeWithMyAnimeId(myAnimeId: String) =
        detailAnimeMapper.mapMyAnime(detailRepository.getAnimeMoreLike(myAnimeId))

    /**
     * animeImage is not sent to the server; only the mapper receives it, alongside the episode
     * page.
     */
    suspend fun getAnimeEpisodes(animeId: String, page: String, animeImage: String, ordering: String) =
        detailAnimeMapper.mapEpisodes(detailRepository.getAnimeEpisodes(animeId, page, ordering), animeImage)

    /** Id of the chapter with this number ("" when there is none). */
    suspend fun getAnimeChapterId(animeId: String, chapterNumber: String) =
        detailAnimeMapper.mapToChapterLinkId(detailRepository.getAnimeChapterId(animeId, chapterNumber))

    suspend fun addAnimeToMyList(animeId: String) =
        detailAnimeMapper.postMyListAction(detailRepository.addAnimeToMyList(animeId))

    /** The mp4 link the mp4 host gives for a video id. */
    suspend fun downloadAnime(rawId: String) = detailRepository.getMp4Link(rawId)

    suspend fun giveRating(animeId: String, rating: String) = detailRepository.giveRating(animeId, rating)
}
