/*
 * Maps a chapter JSON object through Gson SerializedName keys, carrying a nullable isWatched value
 * next to the chapter's name, number and timestamps.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

/**
 * It has no videos list and no default values, so every argument must be given when it is built in
 * Kotlin.
 */
data class ChapterResults(

    @SerializedName("id")
    var id: Int?,

    @SerializedName("isWatched")
    var isWatched: IsWatched?,

    @SerializedName("chapterName")
    var chapterName: String?,

    @SerializedName("chapterNumber")
    var chapterNumber: Int?,

    @SerializedName("chapterCreateTime")
    var chapterCreateTime: String?,

    @SerializedName("chapterUpdateTime")
    var chapterUpdateTime: String?,

    @SerializedName("chapterAnime")
    var chapterAnime: Int?,

    )
