/*
 * Implements WheelRepository through AnimeService. Each suspend call is wrapped in handleApi, so
 * every method returns an ApiResult to its caller.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.WheelPostBody
import com.aldevel.animeson.data.response.WheelResponse
import javax.inject.Inject

class WheelRepositoryImpl @Inject constructor(
    private val animeService: AnimeService
) : WheelRepository {
    override suspend fun spinWheel(body: WheelPostBody): ApiResult<WheelResponse> {
        return handleApi { animeService.spinWheel(body) }
    }

    override suspend fun freeSpin(): ApiResult<WheelResponse> {
        // Free spins use their own service method and send no body.
        return handleApi { animeService.spinFreeWheel() }
    }
}
