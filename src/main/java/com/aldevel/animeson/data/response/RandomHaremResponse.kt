/*
 * Pairs a nullable Harem with a nullable status string.
 */
package com.aldevel.animeson.data.response

data class RandomHaremResponse(
    val harem: Harem?,
    val status: String?
)
