/*
 * Pairs two required, non-null strings: userOneSignalId and userDeviceId.
 */
package com.aldevel.animeson.data.request

data class UserOneSignalPatchBody(
    val userOneSignalId: String,
    val userDeviceId: String
)
