/*
 * Wraps one required, non-null string, userStatus, in a single-field data class.
 */
package com.aldevel.animeson.data.request

data class UserStatusPatchBody(
    val userStatus :String
)
