/*
 * Plain response holder; every field is nullable, so consumers must handle any value missing from
 * the payload.
 */
package com.aldevel.animeson.data.response

data class WatchedResult(
    val id: Int?,
    val watchedAnime: WatchedAnime?,
    val watchedCreateTime: String?,
    val watchedUpdateTime: String?,
    val watchedUser: Int?
)
