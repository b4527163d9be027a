/*
 * Backs HaremRepository with AnimeService. Each method runs one service call inside handleApi and
 * returns the ApiResult it produces without further mapping, leaving conversion to HaremMapper.
 */
package com.aldevel.animeson.screens.profile.harem

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.response.HaremResponse
import com.aldevel.animeson.data.response.RandomHaremResponse
import javax.inject.Inject

class HaremRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : HaremRepository {


    /**
     * The caller's userId is sent as the service's id argument, and page is passed through
     * unchanged as a string.
     */
    override suspend fun getUserHarem(page: String, userId: String): ApiResult<HaremResponse> =
        handleApi {
            animeService.getUserHarem(page = page, id = userId)
        }

    override suspend fun removeHaremMember(heroId: String,userId: String): ApiResult<AddOrRemovePost> =
        handleApi {
            animeService.removeUserHarem(heroId = heroId,userId = userId)
        }

    override suspend fun getRandomHarem(): ApiResult<RandomHaremResponse> =
        handleApi {
            animeService.getUserHaremRandomly()
        }
}
