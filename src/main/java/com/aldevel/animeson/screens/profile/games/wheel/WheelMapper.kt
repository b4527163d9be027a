/*
 * Converts a wheel API result into one for the view. Success data becomes a WheelViewItem, and
 * error and exception results are rebuilt with the same code, message or throwable.
 */
package com.aldevel.animeson.screens.profile.games.wheel

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.response.WheelResponse
import javax.inject.Inject

class WheelMapper @Inject constructor() {
    fun mapSpinner(response: ApiResult<WheelResponse>): ApiResult<WheelViewItem> {
        return when (response) {
            is ApiSuccess -> {
                // Each missing field defaults to 0, so a response without a winningPrize gives a
                // prize of 0 instead of failing.
                val winningPrize = response.data.winningPrize ?: 0
                val userNewPoint = response.data.userNewPoint ?: 0
                val result = response.data.result ?: 0
                val wheelViewItem = WheelViewItem(result, winningPrize, userNewPoint)
                ApiSuccess(wheelViewItem)
            }


            is ApiError -> ApiError(code = response.code, message = response.message)
            is ApiException -> ApiException(e = response.e)
        }
    }
}
