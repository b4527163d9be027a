/*
 * Maps a paged chapter list; @SerializedName ties each property to its same-named JSON key, so
 * renaming a property does not change which key is read.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class AnimeChapterResponse(
    @SerializedName("count")
    var count: Int?,
    @SerializedName("next")
    var next: String?,
    @SerializedName("previous")
    var previous: String?,
    @SerializedName("results")
    var results: List<ChapterResults?> = emptyList()
)
