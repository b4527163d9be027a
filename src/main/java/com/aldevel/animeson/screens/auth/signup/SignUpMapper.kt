/*
 * Turns the raw sign-up API result into the screen-level user result, keeping the same success,
 * error or exception case and reshaping only its payload.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.data.ApiError
import com.aldevel.animeson.data.ApiException
import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.ApiSuccess
import com.aldevel.animeson.data.response.UserResponse
import com.aldevel.animeson.extansions.setUserType
import com.aldevel.animeson.screens.common.data.UserMiniItem
import com.aldevel.animeson.screens.profile.UserStatusType
import javax.inject.Inject

class SignUpMapper @Inject constructor(

) {
    fun mapUser(response: ApiResult<UserResponse>): ApiResult<UserMiniItem> {
        // A null name or image becomes an empty string, and a null status falls back to UYE; the
        // id is stored as text.
        return when (response) {
            is ApiSuccess -> ApiSuccess(
                UserMiniItem(
                    response.data.username.orEmpty(),
                    response.data.userImage.orEmpty(),
                    response.data.id.toString(),
                    response.data.userStatus?.setUserType() ?: UserStatusType.UYE,
                )
            )
            is ApiError -> ApiError(
                response.code,
                when (response.code) {
                    // A 400 reply gets a fixed Turkish message in place of the server's; other
                    // codes keep the server message, or an empty string if it is null.
                    400 -> "Bu isim kullanılıyor!"
                    else -> response.message.orEmpty()
                },
            )
            is ApiException -> ApiException(
                e = response.e,
            )
        }
    }
}
