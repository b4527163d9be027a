/*
 * Credentials that createToken sends to obtain a TokenResponse.
 */
package com.aldevel.animeson.data.request

data class TokenPostBody(
    val username: String,
    val password: String
)
