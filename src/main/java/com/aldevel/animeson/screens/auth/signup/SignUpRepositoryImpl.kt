/*
 * Implements sign-up by sending the user-creation body to the anime network service, with
 * handleApi wrapping the response into an ApiResult.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.handleApi
import com.aldevel.animeson.data.network.AnimeService
import com.aldevel.animeson.data.request.UserCreatePostBody
import com.aldevel.animeson.data.response.UserResponse
import javax.inject.Inject

class SignUpRepositoryImpl @Inject constructor(
    private val animeService: AnimeService,
) : SignUpRepository {

    override suspend fun signUp(
        userCreatePostBody: UserCreatePostBody,
    ): ApiResult<UserResponse> {
        // handleApi turns the raw service call into the ApiResult cases that SignUpMapper.mapUser
        // accepts.
        return handleApi {
            animeService.createUser(
                userCreatePostBody
            )
        }
    }
}
