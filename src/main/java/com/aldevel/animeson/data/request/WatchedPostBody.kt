/*
 * Holds two Int times defaulting to zero and a required chapterIsWatched flag.
 */
package com.aldevel.animeson.data.request

data class WatchedPostBody(
    val chapterIsWatchedTime: Int = 0,
    val chapterIsWatchedTotalTime: Int = 0,
    val chapterIsWatched: Boolean
)
