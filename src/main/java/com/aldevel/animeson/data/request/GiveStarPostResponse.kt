/*
 * Wraps the status string of a response as its sole field.
 */
package com.aldevel.animeson.data.request

data class GiveStarPostResponse(
    val status: String
)
