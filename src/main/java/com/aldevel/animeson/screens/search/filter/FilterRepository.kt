/*
 * FilterRepositoryImpl calls AnimeService.getGenres inside handleApi, which returns the ApiResult
 * that FilterMapper.mapGenreList accepts.
 */
package com.aldevel.animeson.screens.search.filter

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.response.GenresResponse
import javax.inject.Inject

interface FilterRepository {
    suspend fun getFilterLists(): ApiResult<GenresResponse>
}

class FilterRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : FilterRepository {
    override suspend fun getFilterLists() = handleApi { animeService.getGenres() }
}
