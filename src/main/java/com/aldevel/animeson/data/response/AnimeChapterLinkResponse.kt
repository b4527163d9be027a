/*
 * Describes one chapter by id, number, name, chapterAnime and string timestamps, with its list of
 * videos defaulting to empty.
 */
package com.aldevel.animeson.data.response

data class AnimeChapterLinkResponse(
    val chapterAnime: Int?,
    val chapterCreateTime: String?,
    val chapterName: String?,
    val chapterNumber: Int?,
    val chapterUpdateTime: String?,
    val id: Int?,
    val videos: List<Video?> = emptyList()
)
