package com.aldevel.animeson.data.response

/**
 * access is the bearer token for every later call.
 */
data class TokenResponse(
    val access: String?
)
