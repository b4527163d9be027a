/*
 * Implements MyListRepository over AnimeService. Each call runs inside handleApi, which turns the
 * service response into an ApiResult so callers get a result value to branch on.
 */
package com.aldevel.animeson.screens.mylist

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.MyListResponse

import javax.inject.Inject

class MyListRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : MyListRepository {

    override suspend fun getMyList(page: String): ApiResult<MyListResponse> = handleApi {
        animeService.getMyList(page = page)
    }

    /**
     * Removal is sent through animeService.addAnimeToMyList with the id; the returned status is
     * later turned into an ActionStatus by MyListMapper.postMyListAction.
     */
    override suspend fun removeAnimeFromList(animeId: String): ApiResult<MyListPostResponse> =
        handleApi {
            animeService.addAnimeToMyList(animeId)
        }
}
