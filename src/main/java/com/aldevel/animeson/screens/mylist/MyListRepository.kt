/*
 * Data-source contract for the user's list: it fetches a page by its String number and removes an
 * anime by id, and both return the raw response inside ApiResult.
 */
package com.aldevel.animeson.screens.mylist

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.MyListPostResponse
import com.aldevel.animeson.data.response.MyListResponse

interface MyListRepository {
    suspend fun getMyList(page: String): ApiResult<MyListResponse>
    suspend fun removeAnimeFromList(animeId: String): ApiResult<MyListPostResponse>
}
