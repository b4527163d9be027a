/*
 * Sealed set of signup states: initial, loading, success with a UserMiniItem, an error with code
 * and message, or a caught throwable.
 */
package com.aldevel.animeson.screens.auth

import com.aldevel.animeson.screens.common.data.UserMiniItem

sealed class UserSignUpState {
    object Initial: UserSignUpState()
    object Loading: UserSignUpState()
    data class Success(val userMiniItem: UserMiniItem): UserSignUpState()
    /**
     * Code defaults to 0 and message to an empty string, and message may also be null.
     */
    data class Error(val code: Int = 0, val message: String? = ""): UserSignUpState()
    data class Exception(val throwable: Throwable): UserSignUpState()
}
