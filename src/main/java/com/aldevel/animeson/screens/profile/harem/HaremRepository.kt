/*
 * Declares the three harem network calls: a page of a user's harem, removal of one hero from a
 * user's harem, and a random harem pick, each returning the unmapped response inside ApiResult.
 */
package com.aldevel.animeson.screens.profile.harem

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.AddOrRemovePost
import com.aldevel.animeson.data.response.HaremResponse
import com.aldevel.animeson.data.response.RandomHaremResponse

interface HaremRepository {
    suspend fun getUserHarem(page: String, userId: String): ApiResult<HaremResponse>
    suspend fun removeHaremMember(heroId: String, userId: String): ApiResult<AddOrRemovePost>
    suspend fun getRandomHarem(): ApiResult<RandomHaremResponse>
}
