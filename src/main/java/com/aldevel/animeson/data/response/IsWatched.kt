/*
 * Records whether a chapter was watched, with watched and total times kept as strings.
 */
package com.aldevel.animeson.data.response

import com.google.gson.annotations.SerializedName

data class IsWatched(
    @SerializedName("chapterIsWatched")
    var chapterIsWatched: Boolean?,
    @SerializedName("chapterIsWatchedTime")
    var chapterIsWatchedTime: String?,
    @SerializedName("chapterIsWatchedTotalTime")
    var chapterIsWatchedTotalTime: String?
)
