/*
 * Represents the profile screen's load outcome: initial, success holding a ProfileViewItem, an
 * error code with an optional message, or a thrown exception.
 */
package com.aldevel.animeson.screens.common

import com.aldevel.animeson.screens.profile.ProfileViewItem

sealed class ProfileScreenState {

    object Initial : ProfileScreenState()

    data class Success(val profileViewItem: ProfileViewItem) : ProfileScreenState()

    data class Error(val code: Int = 0, val message: String? = "") : ProfileScreenState()

    data class Exception(val throwable: Throwable) : ProfileScreenState()
    
}
