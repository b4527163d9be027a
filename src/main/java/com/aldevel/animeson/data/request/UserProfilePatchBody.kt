/*
 * Wraps one required, non-null string, userphoto, in a single-field data class.
 */
package com.aldevel.animeson.data.request

data class UserProfilePatchBody(
    val userphoto: String
)
