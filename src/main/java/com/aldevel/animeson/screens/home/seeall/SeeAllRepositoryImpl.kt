/*
 * Implements the repository by calling AnimeService directly, with each call wrapped in handleApi
 * so the raw response comes back as an ApiResult.
 */
package com.aldevel.animeson.screens.home.seeall

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.AnimeResponse

import javax.inject.Inject

class SeeAllRepositoryImpl @Inject constructor(

    private val animeService: AnimeService

) : SeeAllRepository {

    /**
     * Order and page are passed through as given; page stays a string, matching ScreenState.page.
     */
    override suspend fun getAnimeList(order: String, page: String): ApiResult<AnimeResponse> {
        return handleApi { animeService.getAnimeFull(order, page) }
    }

    override suspend fun addAnimeToMyList(animeId: String) : ApiResult<MyListPostResponse> {
        return handleApi { animeService.addAnimeToMyList(animeId) }
    }


}
