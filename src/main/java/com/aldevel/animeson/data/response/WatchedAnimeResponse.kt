/*
 * Wraps one page of WatchedResult items with a count and next/previous page strings.
 */
package com.aldevel.animeson.data.response

/**
 * results is an empty list when the constructor is called without it.
 */
data class WatchedAnimeResponse(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val results: List<WatchedResult> = listOf()
)
