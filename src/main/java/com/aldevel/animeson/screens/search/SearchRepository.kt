/*
 * Declares the suspend operations behind search: an ordered text search, a filtered listing by
 * genre, year and film flag, and adding an anime to the user's list. Each operation wraps its
 * response in ApiResult.
 */
package com.aldevel.animeson.screens.search

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.AllAnimeResponse

interface SearchRepository {
    suspend fun getAllAnimeList(
        ordering: String?,
        searchTerm: String?
    ): ApiResult<AllAnimeResponse>

    suspend fun addAnimeToMyList(
        animeId: String?
    ): ApiResult<MyListPostResponse>

    suspend fun getFilteredAnimeList(
        ordering: String?,
        genreName: String?,
        publishYear: String?,
        isFilm: Boolean
    ): ApiResult<AllAnimeResponse>
}
