/*
 * Declares the detail screen's server calls as suspending functions. Each one returns an ApiResult
 * around its response type, so callers receive success or failure as a value. DetailRepositoryImpl
 * answers every call through handleApi, and DetailUseCase is the caller that maps the results.
 */
package com.aldevel.animeson.screens.detail

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.GiveStarPostResponse
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.AnimeChapterDetailResponse
import com.aldevel.animeson.data.response.AnimeChapterResponse
import com.aldevel.animeson.data.response.AnimeDetailResponse
import com.aldevel.animeson.data.response.AnimeMiniResponse

interface DetailRepository {
    suspend fun getAnimeWithId(animeId: String): ApiResult<AnimeDetailResponse>
    suspend fun getAnimeMoreLike(animeId: String): ApiResult<AnimeMiniResponse>
    suspend fun getAnimeEpisodes(animeId: String, page: String, ordering: String): ApiResult<AnimeChapterResponse>
    suspend fun getAnimeChapterId(animeId: String, chapterNumber: String): ApiResult<AnimeChapterDetailResponse>
    suspend fun addAnimeToMyList(animeId: String): ApiResult<MyListPostResponse>
    /**
     * The success value is the link as plain text, with no response type around it.
     */
    suspend fun getMp4Link(rawId: String): ApiResult<String>
    suspend fun giveRating(animeId: String, rating: String): ApiResult<GiveStarPostResponse>
}
