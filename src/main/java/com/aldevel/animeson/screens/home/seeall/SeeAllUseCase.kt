/*
 * Links the repository and the mapper: each method awaits one repository call and hands its
 * ApiResult to the matching mapper method, so the screen receives either cards or an action
 * status.
 */
package com.aldevel.animeson.screens.home.seeall

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.ActionStatus

import javax.inject.Inject

class SeeAllUseCase @Inject constructor(
    private val seeAllMapper: SeeAllMapper,
    private val seeAllRepository: SeeAllRepository
) {

    suspend fun getAnimeList(order: String, page: String): ApiResult<List<HorizontalAnimeCardViewItem>> {
        return seeAllMapper.mapAnimeList(seeAllRepository.getAnimeList(order,page))
    }

    suspend fun addAnimeToMyList(animeId: String) : ApiResult<ActionStatus> {
        return seeAllMapper.getMyListAction(seeAllRepository.addAnimeToMyList(animeId))
    }

}
