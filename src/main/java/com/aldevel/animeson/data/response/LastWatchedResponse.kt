package com.aldevel.animeson.data.response

/**
 * Wraps a page of LastWatchedResult entries, with untyped next and previous values.
 */
data class LastWatchedResponse(
    val count: Int?,
    val next: Any?,
    val previous: Any?,
    val results: List<LastWatchedResult> = emptyList()
)
