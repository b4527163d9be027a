/*
 * Holds one chapter-watch record. Every field is nullable, so callers must handle any value being
 * absent.
 */
package com.aldevel.animeson.data.response

data class LastWatchedResult(
    val chapterIsWatched: Boolean?,
    val chapterIsWatchedAnime: ChapterIsWatchedAnime?,
    val chapterIsWatchedTime: Int?,
    val chapterIsWatchedTotalTime: Int?,
    val chapterIsWatchedUser: Int?,
    val chapterIswatchedCreateTime: String?,
    val chapterIswatchedUpdateTime: String?,
    val id: Int?
)
