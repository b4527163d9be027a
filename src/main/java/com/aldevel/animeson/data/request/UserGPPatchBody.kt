/*
 * Carries one required string, the Google Play token, as its only field.
 */
package com.aldevel.animeson.data.request

data class UserGPPatchBody(
    val googlePlayToken: String,
)
