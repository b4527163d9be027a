/*
 * Bundles username, password, email and a OneSignal id as four required strings.
 */
package com.aldevel.animeson.data.request

data class UserCreatePostBody(
    val username: String,
    val password: String,
    val email: String,
    val userOneSignalId: String
)
