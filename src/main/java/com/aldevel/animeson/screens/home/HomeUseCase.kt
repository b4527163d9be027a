/*
 * Each call passes its arguments straight to the repository and gives the returned ApiResult to
 * the matching HomeMapper method, so failures also come back through the mapper, and nothing is
 * kept between calls.
 */
package com.aldevel.animeson.screens.home

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.HorizontalAnimeCardViewItem
import javax.inject.Inject

/**
 * Fetches the home rows through the repository and hands back mapped view items.
 */
class HomeUseCase @Inject constructor(
    private val homeMapper: HomeMapper,
    private val homeRepository: HomeRepository
) {
    /**
     * isInfiniteScroll asks for the suggested titles (the recommendation row).
     */
    suspend fun getAnimeList(sort: String, isInfiniteScroll: Boolean = false): ApiResult<List<HomeAnimeCardViewItem>> =
        homeMapper.mapAnimeList(homeRepository.getAnimeList(sort, isInfiniteScroll))

    /**
     * ordering and page go to the repository as given; no paging or checking happens here, so the
     * caller chooses the page.
     */
    suspend fun getLastWatchedAnimeList(userId: String, ordering: String, page: String): ApiResult<List<LastWatchedViewItem>> =
        homeMapper.mapLastWatched(homeRepository.getLastWatched(userId, ordering, page))

    suspend fun getNotificationList(): ApiResult<List<HorizontalAnimeCardViewItem>> =
        homeMapper.mapNotifications(homeRepository.getNotifications())
}
