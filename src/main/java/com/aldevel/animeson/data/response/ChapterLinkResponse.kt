/*
 * Maps a chapter JSON object to Kotlin fields through Gson SerializedName keys, including the
 * chapter's list of videos.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only videos has a default, an empty list; chapterAnime is a plain Int here, not a nested object.
 */
data class ChapterLinkResponse(

    @SerializedName("id")
    var id: Int?,

    @SerializedName("videos")
    var videos: List<Videos> = listOf(),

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
