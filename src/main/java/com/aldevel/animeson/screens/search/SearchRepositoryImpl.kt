/*
 * Implements the search repository on top of AnimeService and runs every call through handleApi,
 * so each caller receives an ApiResult. Nullable arguments are turned into empty strings before
 * they reach the service, so a missing ordering, search term, genre, year or id is sent as an
 * empty value. The isFilm flag is passed through unchanged.
 */
package com.aldevel.animeson.screens.search

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.AllAnimeResponse
import javax.inject.Inject

class SearchRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : SearchRepository {

    override suspend fun getAllAnimeList(
        ordering: String?,
        searchTerm: String?
    ): ApiResult<AllAnimeResponse> =
        handleApi { animeService.getAllAnime(animeOrderingQuery = ordering.orEmpty(), searchTerm = searchTerm.orEmpty()) }


    /**
     * A null animeId is not rejected here; it is sent to the service as an empty string.
     */
    override suspend fun addAnimeToMyList(animeId: String?): ApiResult<MyListPostResponse> =
        handleApi { animeService.addAnimeToMyList(animeId = animeId.orEmpty()) }

    override suspend fun getFilteredAnimeList(
        ordering: String?,
        genreName: String?,
        publishYear: String?,
        isFilm: Boolean
    ): ApiResult<AllAnimeResponse> =
        handleApi {
            // All four filters are always sent, so an unset genre or year goes out as an empty
            // string.
            animeService.getAnimeFullForSearchWithFilter(
                animeOrderingQuery = ordering.orEmpty(),
                animeGenreName = genreName.orEmpty(),
                animePublishYear = publishYear.orEmpty(),
                isMovie = isFilm
            )
        }
}
