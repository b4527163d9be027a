/*
 * Declares the sign-up data contract: one suspending call that sends a user-creation body and
 * returns the wrapped API result.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.UserCreatePostBody
import com.aldevel.animeson.data.response.UserResponse

interface SignUpRepository {
    suspend fun signUp(userCreatePostBody: UserCreatePostBody): ApiResult<UserResponse>
}
