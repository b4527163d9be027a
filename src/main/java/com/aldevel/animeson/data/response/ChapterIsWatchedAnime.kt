/*
 * Holds a chapter record whose fields are all nullable, including its nested ChapterAnime object.
 */
package com.aldevel.animeson.data.response

data class ChapterIsWatchedAnime(
    val chapterAnime: ChapterAnime?,
    val chapterCreateTime: String?,
    val chapterName: String?,
    val chapterNumber: Int?,
    val chapterUpdateTime: String?,
    val id: Int?
)
