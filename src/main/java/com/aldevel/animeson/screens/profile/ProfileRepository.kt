/*
 * Declares a suspend call that fetches the user profile wrapped in an ApiResult.
 */
package com.aldevel.animeson.screens.profile

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.response.UserResponse

interface ProfileRepository {
    suspend fun getProfile(): ApiResult<UserResponse>
}
