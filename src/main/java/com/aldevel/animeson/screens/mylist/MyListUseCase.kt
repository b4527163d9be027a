/*
 * Joins repository and mapper for the list screen. Each call first fetches the raw ApiResult
 * through the repository, then passes it to the matching mapper method, so callers get view types
 * while error and exception cases pass through unchanged.
 */
package com.aldevel.animeson.screens.mylist

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import com.aldevel.animeson.data.request.ActionStatus

import javax.inject.Inject

class MyListUseCase @Inject constructor(
    private val myListRepository: MyListRepository,
    private val myListMapper: MyListMapper
) {
    /**
     * The page string goes to the repository unchanged.
     */
    suspend fun getMyList(page: String): ApiResult<List<HorizontalAnimeCardViewItem>> =
        myListMapper.mapMyList(myListRepository.getMyList(page = page))

    suspend fun removeAnimeToMyList(animeId: String): ApiResult<ActionStatus> =
        myListMapper.postMyListAction(
            myListRepository.removeAnimeFromList(animeId),
        )
}
