/*
 * Represents the outcome of loading a UserMiniItem list: initial, success with the list, an error
 * code with a message, or a thrown exception.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.screens.common.data.UserMiniItem

/**
 * Most point state.
 *
 */
sealed class MostPointState {

    object Initial : MostPointState()

    data class Success(val profileViewItem: List<UserMiniItem>) : MostPointState()

    /**
     * Both fields have defaults, code 0 and an empty message, and the message may be null.
     */
    data class Error(val code: Int = 0, val message: String? = "") : MostPointState()

    data class Exception(val throwable: Throwable) : MostPointState()
}
