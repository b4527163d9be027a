/*
 * Contract for the screen's network calls, both returning ApiResult: one ordered page of anime,
 * and adding an anime to my list.
 */
package com.aldevel.animeson.screens.home.seeall

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.AnimeResponse

interface SeeAllRepository {

    suspend fun getAnimeList(order: String, page: String): ApiResult<AnimeResponse>

    suspend fun addAnimeToMyList(animeId: String): ApiResult<MyListPostResponse>

}
