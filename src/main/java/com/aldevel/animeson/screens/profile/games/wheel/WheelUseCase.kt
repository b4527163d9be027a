/*
 * Joins the repository and the mapper. Each method runs the matching repository call, then passes
 * its ApiResult through WheelMapper.mapSpinner, so callers get a WheelViewItem result for both
 * kinds of spin.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.WheelPostBody
import javax.inject.Inject

class WheelUseCase @Inject constructor(
    private val wheelRepository: WheelRepository,
    private val wheelMapper: WheelMapper
) {
    suspend fun spinWheel(body: WheelPostBody): ApiResult<WheelViewItem> {
        return wheelMapper.mapSpinner(wheelRepository.spinWheel(body))
    }

    suspend fun spinFreeWheel(): ApiResult<WheelViewItem> {
        return wheelMapper.mapSpinner(wheelRepository.freeSpin())
    }
}
