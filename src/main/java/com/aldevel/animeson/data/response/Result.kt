/*
 * Chapter record with anime, name, number, string timestamps and a WatchedCheck, all nullable.
 */
package com.aldevel.animeson.data.response

data class Result(
    val chapterAnime: Int?,
    val chapterCreateTime: String?,
    val chapterName: String?,
    val chapterNumber: Int?,
    val chapterUpdateTime: String?,
    val id: Int?,
    val isWatched: WatchedCheck?
)
