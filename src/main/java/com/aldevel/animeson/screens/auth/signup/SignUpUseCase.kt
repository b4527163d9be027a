/*
 * Runs sign-up in two steps: the repository sends the request body, then the mapper turns its raw
 * reply into an ApiResult holding a UserMiniItem.
 */
package com.aldevel.animeson.screens.auth.signup

import com.aldevel.animeson.data.ApiResult
import com.aldevel.animeson.data.request.UserCreatePostBody
import com.aldevel.animeson.screens.common.data.UserMiniItem
import javax.inject.Inject

class SignUpUseCase @Inject constructor(
    private val signUpRepository: SignUpRepository,
    private val signUpMapper: SignUpMapper
) {


    suspend fun signUpUser(userCreatePostBody: UserCreatePostBody): ApiResult<UserMiniItem> {
        // Mapping starts only after the suspending repository call returns; if that call throws,
        // mapUser never runs and the exception reaches the caller.
        return signUpMapper.mapUser(signUpRepository.signUp(userCreatePostBody))
    }

}
