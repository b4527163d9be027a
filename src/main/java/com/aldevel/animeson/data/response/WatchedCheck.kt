/*
 * Reports whether a chapter is watched, keeping both watch times as strings.
 */
package com.aldevel.animeson.data.response

data class WatchedCheck(
    val chapterIsWatched: Boolean?,
    val chapterIsWatchedTime: String?,
    val chapterIsWatchedTotalTime: String?
)
