/*
 * Declares the two wheel calls: a spin that sends a WheelPostBody and a free spin that sends none.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.WheelPostBody
import com.aldevel.animeson.data.response.WheelResponse

interface WheelRepository {
    suspend fun spinWheel(body: WheelPostBody): ApiResult<WheelResponse>
    suspend fun freeSpin(): ApiResult<WheelResponse>
}
