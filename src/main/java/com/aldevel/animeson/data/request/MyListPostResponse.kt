/*
 * Holds one status string; its possible values are not restricted here.
 */
package com.aldevel.animeson.data.request

data class MyListPostResponse(
    val status: String
)
